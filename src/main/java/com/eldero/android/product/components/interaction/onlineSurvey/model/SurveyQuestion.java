package com.eldero.android.product.components.interaction.onlineSurvey.model;

import java.util.ArrayList;

/** One question of a survey's results: its title, its options' votes and the votes of all of them. */
public class SurveyQuestion {

	private final String title;
	private final int totalCount;
	private final ArrayList<SurveyOption> options;

	public SurveyQuestion(String title, int totalCount, ArrayList<SurveyOption> options) {
		this.title = title;
		this.totalCount = totalCount;
		this.options = options;
	}

	public String getTitle() {
		return title;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public ArrayList<SurveyOption> getOptions() {
		return options;
	}
}
