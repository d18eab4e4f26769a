// Stand-in for the score service's achievements request: each award identifier that the game
// names is one of its awards, kept in this process's memory once asked for.
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Achievement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AchievementsController extends RequestController {
	private static final Map<String, Achievement> achievements = new LinkedHashMap<String, Achievement>();

	public AchievementsController(RequestControllerObserver observer) {
		super(observer);
	}

	// The service syncs its local copy with the server first; the in-memory one has nothing to sync.
	public void setForceInitialSync(boolean forceInitialSync) {
	}

	public void loadAchievements() {
		respond();
	}

	public List<Achievement> getAchievements() {
		return new ArrayList<Achievement>(achievements.values());
	}

	public Achievement getAchievementForAwardIdentifier(String awardIdentifier) {
		return achievements.computeIfAbsent(awardIdentifier, Achievement::new);
	}
}
