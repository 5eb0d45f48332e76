package com.eldero.android.product.components.independent.sale.control.classify;

import android.widget.PopupWindow;

/**
 * Takes the dim layer away when the place drop-down closes.
 */
class PlaceDismissListener implements PopupWindow.OnDismissListener {

	final ShopListFragment owner;

	PlaceDismissListener(ShopListFragment owner) {
		this.owner = owner;
	}

	public void onDismiss() {
		owner.dropdownPopup.dismiss();
	}
}
