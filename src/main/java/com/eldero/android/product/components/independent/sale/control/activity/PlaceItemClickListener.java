/*
 * Row tap on ShopPlaceManage that hands the tapped address back to ShopSubmit and closes the page.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.eldero.android.product.components.independent.sale.model.OrderDetail;

/**
 * Opened from the order page, chooses the address tapped for the order.
 */
class PlaceItemClickListener implements AdapterView.OnItemClickListener {

	final ShopPlaceManage owner;

	PlaceItemClickListener(ShopPlaceManage owner) {
		this.owner = owner;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Opened from anywhere else, a tap does nothing; long press still offers the actions.
		if ("shopsubmit".equals(owner.fromPage)) {
			// ShopSubmit.onActivityResult reads "saentity" when RESULT_OK comes back for
			// REQUEST_ADDRESS.
			owner.setResult(Activity.RESULT_OK, new Intent().putExtra("saentity", (OrderDetail) owner.items.get(position)));
			owner.finish();
		}
	}
}
