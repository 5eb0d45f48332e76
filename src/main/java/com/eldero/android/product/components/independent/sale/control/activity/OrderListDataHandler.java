/*
 * Handler for SaleApi's order-list replies to ShopOrderList. The first reply creates the adapter
 * over the activity's orderList. Later replies are chosen by the refreshing and loadingMore flags,
 * which the refresh and load-more listeners set before their requests. Every message, including a
 * failed reply, ends both loading states, clears both flags and updates the empty view.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.eldero.android.R;
import com.eldero.android.platform.view.ToastHelper;
import com.eldero.android.product.components.independent.sale.control.adapter.OrderListAdapter;
import com.eldero.android.product.components.independent.sale.model.service.SaleApi;

import java.util.ArrayList;

/**
 * Shows a page of the orders: the first load sets the list, a refresh replaces it, a load-more appends to it
 * (an empty page says there are no more).
 */
class OrderListDataHandler extends Handler {

	final ShopOrderList list;

	OrderListDataHandler(ShopOrderList list) {
		this.list = list;
	}

	@Override
	public void handleMessage(Message msg) {
		// These steps run for every message, so a failed or unexpected reply still hides the
		// spinners and lets the user pull again.
		list.progressLayout.setVisibility(View.GONE);
		list.loadingBar.setVisibility(View.GONE);
		list.listView.onRefreshComplete();
		list.listView.onLoadMoreComplete();
		if (msg.what == SaleApi.MSG_ORDER_LIST) {
			ArrayList page = (ArrayList) msg.obj;
			// The adapter wraps orderList itself, so later replies change that list in place and
			// then only need notifyDataSetChanged.
			if (list.adapter == null) {
				list.orderList.addAll(page);
				list.adapter = new OrderListAdapter(list.orderList, list, list.handler, list.orderType);
				list.listView.setAdapter(list.adapter);
			} else if (list.refreshing) {
				list.orderList.clear();
				list.orderList.addAll(page);
			} else if (list.loadingMore) {
				// OrderListLoadMoreListener raised pageIndex before asking; an empty page puts it
				// back, e.g. 3 becomes 2, so the next load-more asks for page 3 again.
				if (page.isEmpty()) {
					list.pageIndex--;
					ToastHelper.getInstance().show(list.getString(R.string.nomore), list);
				}
				list.orderList.addAll(page);
			}
			list.adapter.notifyDataSetChanged();
		}
		list.refreshing = false;
		list.loadingMore = false;
		// Checked after every message, so the empty view shows whenever no orders remain.
		list.emptyLayout.setVisibility(list.orderList.isEmpty() ? View.VISIBLE : View.GONE);
	}
}
