// Stand-in for the Facebook client's base of request listeners: logs a failed request.
package com.facebook.android;

import android.util.Log;

public abstract class BaseRequestListener implements AsyncFacebookRunner.RequestListener {
	public void onFacebookError(String error) {
		Log.e("Facebook", error);
	}
}
