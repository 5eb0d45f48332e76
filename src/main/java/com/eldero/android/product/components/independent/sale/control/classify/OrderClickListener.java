package com.eldero.android.product.components.independent.sale.control.classify;

import android.view.View;

/**
 * Opens the drop-down of the goods list's order filter.
 */
class OrderClickListener implements View.OnClickListener {

	final ShopListFragment owner;

	OrderClickListener(ShopListFragment owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		owner.showOrderDropdown();
	}
}
