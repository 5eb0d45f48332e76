/*
 * Handler on ShopOrderList for the result of an order deletion, telling the user whether it
 * worked.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import android.os.Handler;
import android.os.Message;

import com.eldero.android.R;
import com.eldero.android.platform.view.ToastHelper;
import com.eldero.android.product.components.independent.sale.model.service.SaleApi;

/**
 * Ends the deletion of an order: deleted, the list is loaded again from its first page.
 */
class OrderListHandler extends Handler {

	final ShopOrderList list;

	OrderListHandler(ShopOrderList list) {
		this.list = list;
	}

	@Override
	public void handleMessage(Message msg) {
		// Any other message is ignored here; list data arrives through the data handler instead.
		if (msg.what != SaleApi.MSG_ORDER_DELETED) {
			return;
		}
		// The reply object is the string "success" only when the deletion worked.
		if ("success".equals(msg.obj)) {
			ToastHelper.getInstance().show(list.getString(R.string.shop_order_deleted), list);
			// Starting the list view's refresh fetches the orders again, so the deleted row goes
			// away.
			list.listView.startRefresh();
		} else {
			ToastHelper.getInstance().show(list.getString(R.string.shop_order_delete_failed), list);
		}
	}
}
