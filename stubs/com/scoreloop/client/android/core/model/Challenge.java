// Stand-in for the score service's challenge between two players; the stand-in offers none.
package com.scoreloop.client.android.core.model;

public class Challenge {
	private User winner;

	public boolean isComplete() {
		return winner != null;
	}

	public User getWinner() {
		return winner;
	}
}
