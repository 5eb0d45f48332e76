/*
 * Asks for the next page of the recommended goods when the list's footer loads more.
 */
package com.eldero.android.product.components.independent.sale.control.classify;

import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;

/**
 * Loads the next page of the recommended goods.
 */
class RecommendLoadListener implements SingleLayoutListView.OnLoadMoreListener {

	final ShopRecommendFragment owner;

	RecommendLoadListener(ShopRecommendFragment owner) {
		this.owner = owner;
	}

	public void onLoadMore() {
		// Raised before the request; RecommendHandler lowers it again when that page comes back
		// empty.
		owner.pageIndex++;
		owner.load();
	}
}
