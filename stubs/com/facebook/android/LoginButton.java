// Stand-in for the Facebook client's login button. Facebook's sign-in can't be had here: a press
// asks to sign in, which is refused and told to the auth listeners; with a restored session it signs out.
package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class LoginButton extends Button {
	public LoginButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void init(final Activity activity, final Facebook facebook) {
		setText(facebook.accessToken == null ? "Log in" : "Log out");
		setOnClickListener(view -> {
			if (facebook.accessToken == null) {
				SessionEvents.onLoginError("Facebook sign-in is not available here");
				return;
			}
			SessionEvents.onLogoutBegin();
			SessionStore.clear(activity);
			facebook.accessToken = null;
			setText("Log in");
			SessionEvents.onLogoutFinish();
		});
	}
}
