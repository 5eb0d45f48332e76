/*
 * Back button on ShopContent; it finishes the activity and returns to the previous screen.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import android.view.View;

/**
 * Closes the page.
 */
class ShopContentBackListener implements View.OnClickListener {

	final ShopContent content;

	ShopContentBackListener(ShopContent content) {
		this.content = content;
	}

	public void onClick(View v) {
		content.finish();
	}
}
