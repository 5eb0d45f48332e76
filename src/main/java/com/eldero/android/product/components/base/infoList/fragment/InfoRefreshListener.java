/*
 * Forwards the list view's pull-to-refresh event to the fragment, which resets to page 1, clears
 * the model's entries and reloads.
 */
package com.eldero.android.product.components.base.infoList.fragment;

import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;

/**
 * Reloads the list from its first page.
 */
class InfoRefreshListener implements SingleLayoutListView.OnRefreshListener {

	final InfoListFragment owner;

	InfoRefreshListener(InfoListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh() {
		owner.refresh();
	}
}
