/*
 * Back button on ShopOrderList; it finishes the activity and returns to the previous screen.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import android.view.View;

/**
 * Closes the page.
 */
class ShopOrderListBackListener implements View.OnClickListener {

	final ShopOrderList list;

	ShopOrderListBackListener(ShopOrderList list) {
		this.list = list;
	}

	public void onClick(View v) {
		list.finish();
	}
}
