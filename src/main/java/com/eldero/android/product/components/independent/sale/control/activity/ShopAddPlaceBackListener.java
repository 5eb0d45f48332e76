/*
 * Back button on ShopAddPlace; it finishes the activity and saves nothing.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import android.view.View;

/**
 * Closes the page.
 */
class ShopAddPlaceBackListener implements View.OnClickListener {

	final ShopAddPlace owner;

	ShopAddPlaceBackListener(ShopAddPlace owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		owner.finish();
	}
}
