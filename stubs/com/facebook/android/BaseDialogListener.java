// Stand-in for the Facebook client's base of dialog listeners.
package com.facebook.android;

public abstract class BaseDialogListener implements Facebook.DialogListener {
}
