package com.eldero.android.product.components.independent.sale.control.classify;

import com.eldero.android.product.components.independent.sale.spinner.BaseSpinnerAdapter;

/**
 * Filters the goods list by the classify chosen in its drop-down.
 */
class ClassifySelectListener implements BaseSpinnerAdapter.OnSpinnerItemSelectedListener {

	final ShopListFragment owner;

	ClassifySelectListener(ShopListFragment owner) {
		this.owner = owner;
	}

	public void onItemSelected(int position) {
		owner.selectClassify(position);
	}
}
