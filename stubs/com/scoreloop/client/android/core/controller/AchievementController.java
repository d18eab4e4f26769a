// Stand-in for the score service's achievement submission.
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Achievement;

/**
 * Answers each submission at once, without any server.
 */
public class AchievementController extends RequestController {
	private Achievement achievement;

	public AchievementController(RequestControllerObserver observer) {
		super(observer);
	}

	public void setAchievement(Achievement achievement) {
		this.achievement = achievement;
	}

	public void submitAchievement() {
		achievement.setSubmitted();
		respond();
	}
}
