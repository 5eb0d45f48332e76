/*
 * Spinner entry whose text, returned by toString, is what the row displays.
 */
package com.eldero.android.product.components.independent.sale.spinner;

public class SpinnerItem {

	public  String text = "";

	public SpinnerItem() {

	}

	@Override
	public String toString() {

		return text;
	}
}
