package com.eldero.android.product.components.base.model.item;

import java.io.Serializable;

/**
 * An entry of a list of pictures or articles: its title and subtitle.
 */
public class ListItem implements Serializable {

	private final String title;
	private final String subtitle;

	public ListItem(String title, String subtitle) {
		this.title = title;
		this.subtitle = subtitle;
	}

	public String getTitle() {
		return title;
	}

	public String getSubtitle() {
		return subtitle;
	}
}
