package com.eldero.android.product.components.independent.sale.model;

import java.util.ArrayList;

/**
 * The names of the goods classes of the shop's filter.
 */
public class ItemContainer {

	private ArrayList items;

	public ArrayList getItems() {
		return items;
	}
}
