package com.eldero.android.product.components.independent.sale.control.classify;

import com.eldero.android.product.components.independent.sale.spinner.BaseSpinnerAdapter;

/**
 * Filters the goods list by the place chosen in its drop-down.
 */
class PlaceSelectListener implements BaseSpinnerAdapter.OnSpinnerItemSelectedListener {

	final ShopListFragment owner;

	PlaceSelectListener(ShopListFragment owner) {
		this.owner = owner;
	}

	public void onItemSelected(int position) {
		owner.selectPlace(position);
	}
}
