package com.eldero.android.product.components.independent.sale.control.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.eldero.android.R;

/**
 * Offers what can be done with the address long-pressed: make it the default, edit it, delete it.
 */
class PlaceItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final ShopPlaceManage owner;

	PlaceItemLongClickListener(ShopPlaceManage owner) {
		this.owner = owner;
	}

	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		new AlertDialog.Builder(owner).setItems(R.array.shop_address_actions, new PlaceActionListener(owner, position))
				.show();
		return true;
	}
}
