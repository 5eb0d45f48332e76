/*
 * Back button on ShopOrderContent; it finishes the activity and returns to the screen that opened
 * it.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import android.view.View;

/**
 * Closes the page.
 */
class ShopOrderContentBackListener implements View.OnClickListener {

	final ShopOrderContent content;

	ShopOrderContentBackListener(ShopOrderContent content) {
		this.content = content;
	}

	public void onClick(View v) {
		content.finish();
	}
}
