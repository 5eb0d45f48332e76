/*
 * Dialog listener for ShopPlaceManage's long-press menu. It acts on the address at the stored
 * position: default, edit or delete.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.eldero.android.product.components.independent.sale.model.OrderDetail;

/**
 * Carries out the action chosen for an address: 0 make it the default, 1 edit it, 2 delete it.
 */
class PlaceActionListener implements DialogInterface.OnClickListener {

	final ShopPlaceManage owner;
	final int position;

	PlaceActionListener(ShopPlaceManage owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	public void onClick(DialogInterface dialog, int which) {
		// The address is read when the choice is made, using the position captured at the long
		// press.
		OrderDetail address = (OrderDetail) owner.items.get(position);
		if (which == 0) {
			// The reply goes to owner.handler; PlaceManageHandler reloads the list when it reports
			// success.
			owner.saleApi.changeDefaultAddress(owner.handler, owner.userId, address.getAddressId());
		} else if (which == 1) {
			Intent intent = new Intent(owner, ShopAddPlace.class);
			// "longupdateplace" with the "saentity" extra opens ShopAddPlace to edit this address.
			intent.putExtra("from", "longupdateplace");
			intent.putExtra("saentity", address);
			owner.startActivity(intent);
		} else {
			// Any which other than 0 or 1 lands here and deletes the address.
			owner.saleApi.deleteAddress(owner.handler, owner.userId, address.getAddressId());
		}
	}
}
