package com.eldero.android.product.components.independent.sale.model;

/**
 * A pair of texts: a goods class of the shop's filter (first the id, second the name).
 */
public class TextPair {

	private final String firstValue;
	private final String secondValue;

	public TextPair(String firstValue, String secondValue) {
		this.firstValue = firstValue;
		this.secondValue = secondValue;
	}

	public String getFirstValue() {
		return firstValue;
	}

	public String getSecondValue() {
		return secondValue;
	}
}
