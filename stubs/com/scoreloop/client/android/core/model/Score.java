// Stand-in for the score service's score: a result in a game mode, by the user who submitted it.
package com.scoreloop.client.android.core.model;

import java.util.Map;

public class Score {
	private final Double result;
	private User user;

	public Score(Double result, Map<String, Object> context) {
		this.result = result;
	}

	public Double getResult() {
		return result;
	}

	// The game plays one mode only, so the stand-in's leaderboard keeps no modes apart.
	public void setMode(int mode) {
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}
}
