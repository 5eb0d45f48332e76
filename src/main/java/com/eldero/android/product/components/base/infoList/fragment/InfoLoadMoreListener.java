/*
 * Forwards the list view's load-more event to the fragment, which advances its page counter and
 * requests the next page.
 */
package com.eldero.android.product.components.base.infoList.fragment;

import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;

/**
 * Loads the list's next page.
 */
class InfoLoadMoreListener implements SingleLayoutListView.OnLoadMoreListener {

	final InfoListFragment owner;

	InfoLoadMoreListener(InfoListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onLoadMore() {
		owner.loadMore();
	}
}
