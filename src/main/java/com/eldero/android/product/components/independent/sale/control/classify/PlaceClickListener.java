package com.eldero.android.product.components.independent.sale.control.classify;

import android.view.View;

/**
 * Opens the drop-down of the goods list's place filter.
 */
class PlaceClickListener implements View.OnClickListener {

	final ShopListFragment owner;

	PlaceClickListener(ShopListFragment owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		owner.showPlaceDropdown();
	}
}
