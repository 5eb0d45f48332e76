/*
 * Concrete spinner adapter that uses BaseSpinnerAdapter's behaviour without changes.
 */
package com.eldero.android.product.components.independent.sale.spinner;

import android.content.Context;

public class SimpleSpinnerAdapter extends BaseSpinnerAdapter {

	public SimpleSpinnerAdapter(Context context) {
		super(context);
	}
}
