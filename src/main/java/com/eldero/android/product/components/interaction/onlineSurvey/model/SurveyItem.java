package com.eldero.android.product.components.interaction.onlineSurvey.model;

/**
 * One survey of the list: state "1" is open for answers, "2" is closed. startId, startTime and
 * searchKey are the keys that ask for the page after it.
 */
public class SurveyItem {

	private String id;
	private String title;
	private String startTime;
	private String endTime;
	private String state;
	private String startId;
	private String searchKey;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getStartId() {
		return startId;
	}

	public void setStartId(String startId) {
		this.startId = startId;
	}

	public String getSearchKey() {
		return searchKey;
	}

	public void setSearchKey(String searchKey) {
		this.searchKey = searchKey;
	}
}
