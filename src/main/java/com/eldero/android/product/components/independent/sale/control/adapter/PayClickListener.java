/*
 * Pay button inside an order row of OrderListAdapter that opens the order's page,
 * ShopOrderContent, so it can be paid.
 */
package com.eldero.android.product.components.independent.sale.control.adapter;

import android.content.Intent;
import android.view.View;

import com.eldero.android.product.components.independent.sale.control.activity.ShopOrderContent;
import com.eldero.android.product.components.independent.sale.data.model.OrderEntity;

/**
 * The pay button of an unpaid order's row: opens the order to pay it.
 */
class PayClickListener implements View.OnClickListener {

	final OrderListAdapter adapter;
	final int position;

	PayClickListener(OrderListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, ShopOrderContent.class);
		// position indexes adapter.items directly; unlike the list-view callbacks, no header
		// offset applies.
		intent.putExtra("orderid", ((OrderEntity) adapter.items.get(position)).getOrderId());
		// The same "from" value as a row tap, so ShopOrderContent treats it the same way.
		intent.putExtra("from", "ShopOrderList");
		adapter.activity.startActivity(intent);
	}
}
