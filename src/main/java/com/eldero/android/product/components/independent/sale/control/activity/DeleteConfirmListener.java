/*
 * Confirm button of ShopOrderList's delete dialog: closes the dialog, then asks SaleApi to delete
 * the order at the stored position.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import android.view.View;

import com.eldero.android.product.components.independent.sale.data.model.OrderEntity;

/**
 * Deletes the order at position of the list once confirmed.
 */
class DeleteConfirmListener implements View.OnClickListener {

	final ShopOrderList list;
	final int position;

	DeleteConfirmListener(ShopOrderList list, int position) {
		this.list = list;
		this.position = position;
	}

	public void onClick(View v) {
		list.dialog.dismiss();
		// position already has the refresh header taken off by OrderItemLongClickListener; the
		// outcome arrives later as a message on list.handler.
		list.saleApi.deleteOrder(list.handler, list.userName, ((OrderEntity) list.orderList.get(position)).getOrderId());
	}
}
