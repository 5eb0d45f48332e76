/*
 * Refresh listener that reloads the fragment's cards by calling loadCards on each pull-down.
 */
package com.eldero.android.product.components.base.cardInfoList.fragment;

import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;

/**
 * Reloads the cards.
 */
class CardRefreshListener implements SingleLayoutListView.OnRefreshListener {

	final CardInfoListFragment owner;

	CardRefreshListener(CardInfoListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh() {
		owner.loadCards();
	}
}
