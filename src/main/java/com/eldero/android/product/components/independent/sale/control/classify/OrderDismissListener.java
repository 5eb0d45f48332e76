package com.eldero.android.product.components.independent.sale.control.classify;

import android.widget.PopupWindow;

/**
 * Takes the dim layer away when the order drop-down closes.
 */
class OrderDismissListener implements PopupWindow.OnDismissListener {

	final ShopListFragment owner;

	OrderDismissListener(ShopListFragment owner) {
		this.owner = owner;
	}

	public void onDismiss() {
		owner.dropdownPopup.dismiss();
	}
}
