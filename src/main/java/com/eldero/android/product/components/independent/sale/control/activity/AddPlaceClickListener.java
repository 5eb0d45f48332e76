/*
 * Click listener for ShopPlaceManage that opens ShopAddPlace with the extra "from" set to
 * "addplace", so that screen knows where it was opened from.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import android.content.Intent;
import android.view.View;

/**
 * Adds an address (ShopAddPlace).
 */
class AddPlaceClickListener implements View.OnClickListener {

	final ShopPlaceManage owner;

	AddPlaceClickListener(ShopPlaceManage owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		Intent intent = new Intent(owner, ShopAddPlace.class);
		intent.putExtra("from", "addplace");
		owner.startActivity(intent);
	}
}
