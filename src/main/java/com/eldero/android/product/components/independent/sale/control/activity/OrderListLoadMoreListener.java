package com.eldero.android.product.components.independent.sale.control.activity;

import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;

/**
 * Loads the next page of the orders, to be appended to them.
 */
class OrderListLoadMoreListener implements SingleLayoutListView.OnLoadMoreListener {

	final ShopOrderList list;

	OrderListLoadMoreListener(ShopOrderList list) {
		this.list = list;
	}

	public void onLoadMore() {
		list.refreshing = false;
		list.loadingMore = true;
		list.pageIndex++;
		list.saleApi.requestOrderList(list.dataHandler, list.userName, list.orderType, list.pageIndex, list.pageSize);
	}
}
