/*
 * Restarts the recommended goods at their first page when the list is pulled down.
 */
package com.eldero.android.product.components.independent.sale.control.classify;

import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;

/**
 * Reloads the recommended goods from their first page.
 */
class RecommendRefreshListener implements SingleLayoutListView.OnRefreshListener {

	final ShopRecommendFragment owner;

	RecommendRefreshListener(ShopRecommendFragment owner) {
		this.owner = owner;
	}

	public void onRefresh() {
		// With pageIndex 1, RecommendHandler clears the items before adding the reply, so the list
		// is replaced rather than extended.
		owner.pageIndex = 1;
		owner.load();
	}
}
