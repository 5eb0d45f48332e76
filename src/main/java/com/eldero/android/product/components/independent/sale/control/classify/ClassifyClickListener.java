package com.eldero.android.product.components.independent.sale.control.classify;

import android.view.View;

/**
 * Opens the drop-down of the goods list's classify filter.
 */
class ClassifyClickListener implements View.OnClickListener {

	final ShopListFragment owner;

	ClassifyClickListener(ShopListFragment owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		owner.showClassifyDropdown();
	}
}
