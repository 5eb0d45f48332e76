package com.eldero.android.product.components.interaction.onlineSurvey.model;

/** One option of a question in a survey's results, with the votes it has. */
public class SurveyOption {

	private final String title;
	private final int voteCount;

	public SurveyOption(String title, int voteCount) {
		this.title = title;
		this.voteCount = voteCount;
	}

	public String getTitle() {
		return title;
	}

	public int getVoteCount() {
		return voteCount;
	}
}
