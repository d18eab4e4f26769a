// Stand-in for the score service's session: its user; the stand-in offers no challenges.
package com.scoreloop.client.android.core.model;

public class Session {
	static Session currentSession;
	private final User user;

	Session(User user) {
		this.user = user;
	}

	public static Session getCurrentSession() {
		return currentSession;
	}

	public User getUser() {
		return user;
	}

	public Challenge getChallenge() {
		return null;
	}
}
