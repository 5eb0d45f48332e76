package com.eldero.android.product.components.independent.sale.data.model;

/**
 * A place of the shop's filter ("0" the whole city).
 */
public class PlaceItem {

	private final String id;
	private final String name;

	public PlaceItem(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
