package com.eldero.android.product.components.independent.sale.control.classify;

import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;

/**
 * Loads the next page of the goods list, to be appended to it.
 */
class ShopListLoadListener implements SingleLayoutListView.OnLoadMoreListener {

	final ShopListFragment owner;

	ShopListLoadListener(ShopListFragment owner) {
		this.owner = owner;
	}

	public void onLoadMore() {
		owner.loadingMore = true;
		owner.refreshing = false;
		owner.pageIndex++;
		owner.dataLoader.loadShopList(owner.handler, owner.pageIndex, owner.classifyId, owner.placeId, owner.orderId);
	}
}
