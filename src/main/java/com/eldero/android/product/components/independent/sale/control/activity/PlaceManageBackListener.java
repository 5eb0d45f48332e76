/*
 * Back button on ShopPlaceManage; finishing sets no result, so ShopSubmit keeps its current
 * receiver.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import android.view.View;

/**
 * Closes the page.
 */
class PlaceManageBackListener implements View.OnClickListener {

	final ShopPlaceManage owner;

	PlaceManageBackListener(ShopPlaceManage owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		owner.finish();
	}
}
