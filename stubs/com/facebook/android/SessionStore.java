// Stand-in for the Facebook client's saved session, kept in the app's preferences.
package com.facebook.android;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionStore {
	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences("facebook-session", Context.MODE_PRIVATE);
	}

	public static boolean restore(Facebook session, Context context) {
		session.accessToken = preferences(context).getString("access_token", null);
		return session.accessToken != null;
	}

	static void clear(Context context) {
		preferences(context).edit().clear().commit();
	}
}
