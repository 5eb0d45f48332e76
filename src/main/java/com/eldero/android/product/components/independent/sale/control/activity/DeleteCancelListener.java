package com.eldero.android.product.components.independent.sale.control.activity;

import android.view.View;

/**
 * Keeps the order: closes the confirm dialog.
 */
class DeleteCancelListener implements View.OnClickListener {

	final ShopOrderList list;

	DeleteCancelListener(ShopOrderList list) {
		this.list = list;
	}

	public void onClick(View v) {
		list.dialog.dismiss();
	}
}
