// Stand-in for the score service's leaderboard request.
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Score;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class ScoresController extends RequestController {
	private final List<Score> scores = new ArrayList<Score>();

	public ScoresController(RequestControllerObserver observer) {
		super(observer);
	}

	public void loadScores() {
		scores.clear();
		// Copies the scores submitted in this process; the real service fetches them from its
		// server.
		scores.addAll(ScoreController.submittedScores);
		scores.sort(Comparator.comparing(Score::getResult).reversed());
		respond();
	}

	public List<Score> getScores() {
		return scores;
	}
}
