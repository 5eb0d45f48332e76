package com.eldero.android.product.components.independent.sale.control.classify;

import com.eldero.android.product.components.independent.sale.spinner.BaseSpinnerAdapter;

/**
 * Filters the goods list by the order chosen in its drop-down.
 */
class OrderSelectListener implements BaseSpinnerAdapter.OnSpinnerItemSelectedListener {

	final ShopListFragment owner;

	OrderSelectListener(ShopListFragment owner) {
		this.owner = owner;
	}

	public void onItemSelected(int position) {
		owner.selectOrder(position);
	}
}
