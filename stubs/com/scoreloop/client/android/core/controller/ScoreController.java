// Stand-in for the score service's score submission: submitted scores stay in this process's memory.
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Score;
import com.scoreloop.client.android.core.model.Session;

import java.util.ArrayList;
import java.util.List;

public class ScoreController extends RequestController {
	static final List<Score> submittedScores = new ArrayList<Score>();

	public ScoreController(RequestControllerObserver observer) {
		super(observer);
	}

	// The stand-in offers no challenges, so no score is ever submitted for one.
	public void setShouldSubmitScoreForChallenge(boolean submitForChallenge) {
	}

	public void submitScore(Score score) {
		score.setUser(Session.getCurrentSession().getUser());
		submittedScores.add(score);
		respond();
	}
}
