package com.eldero.android.product.components.independent.smartbus.model.entity;

/**
 * A saved search (or, in the search screen, a suggestion): the name searched and when.
 */
public class SearchHistoryItem {
	private String name;
	private String time;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
