// Stand-in for the score service's client: the service's server can't be had here, so the
// scores and achievements stay in this process's memory.
package com.scoreloop.client.android.core.model;

import android.content.Context;

public class Client {
	public static void init(Context context, String gameSecret, Object observer) {
		Session.currentSession = new Session(new User("Player"));
	}
}
