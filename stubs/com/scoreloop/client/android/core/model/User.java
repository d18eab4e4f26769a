// Stand-in for the score service's player.
package com.scoreloop.client.android.core.model;

public class User {
	private final String login;

	public User(String login) {
		this.login = login;
	}

	public String getLogin() {
		return login;
	}
}
