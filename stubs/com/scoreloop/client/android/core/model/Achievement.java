// Stand-in for the score service's achievement of one of the game's awards.
package com.scoreloop.client.android.core.model;

public class Achievement {
	private final String awardIdentifier;
	private boolean achieved;
	private boolean needsSubmit;

	public Achievement(String awardIdentifier) {
		this.awardIdentifier = awardIdentifier;
	}

	public String getAwardIdentifier() {
		return awardIdentifier;
	}

	public boolean isAchieved() {
		return achieved;
	}

	public void setAchieved() {
		achieved = true;
		needsSubmit = true;
	}

	public boolean needsSubmit() {
		return needsSubmit;
	}

	public void setSubmitted() {
		needsSubmit = false;
	}
}
