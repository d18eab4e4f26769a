// Stand-in for the ad service's request: no ad service can be had here.
package com.google.ads;

public class AdRequest {
}
