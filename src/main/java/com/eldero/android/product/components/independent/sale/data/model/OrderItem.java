package com.eldero.android.product.components.independent.sale.data.model;

/**
 * An order of the goods list, as the shop's filter offers it ("0" the default order).
 */
public class OrderItem {

	private final String id;
	private final String name;

	public OrderItem(String id, String name) {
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
