package com.eldero.android.product.components.independent.sale.control.classify;

import android.widget.PopupWindow;

/**
 * Takes the dim layer away when the classify drop-down closes.
 */
class ClassifyDismissListener implements PopupWindow.OnDismissListener {

	final ShopListFragment owner;

	ClassifyDismissListener(ShopListFragment owner) {
		this.owner = owner;
	}

	public void onDismiss() {
		owner.dropdownPopup.dismiss();
	}
}
