package com.eldero.android.product.components.independent.sale.control.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Asks whether to delete the order long-pressed (row 0 is the list's refresh header).
 */
class OrderItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final ShopOrderList list;

	OrderItemLongClickListener(ShopOrderList list) {
		this.list = list;
	}

	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		list.showConfirmDialog(position - 1);
		return true;
	}
}
