/*
 * Row tap on ShopOrderList that opens the tapped order's page, ShopOrderContent, by its order id.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.eldero.android.product.components.independent.sale.data.model.OrderEntity;

/**
 * Opens the order tapped (row 0 is the list's refresh header).
 */
class OrderItemClickListener implements AdapterView.OnItemClickListener {

	final ShopOrderList list;

	OrderItemClickListener(ShopOrderList list) {
		this.list = list;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(list, ShopOrderContent.class);
		// Rows are shifted by the header, so position 3 reads orderList index 2.
		intent.putExtra("orderid", ((OrderEntity) list.orderList.get(position - 1)).getOrderId());
		// "from" tells ShopOrderContent it was opened from the order list.
		intent.putExtra("from", "ShopOrderList");
		list.startActivity(intent);
	}
}
