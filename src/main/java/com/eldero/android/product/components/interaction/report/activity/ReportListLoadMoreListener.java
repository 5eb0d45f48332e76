/*
 * Asks for the next page of the user's reports: the last loaded entry's pageIndex is parsed into
 * the shared static pageIndex and a page of 10 is requested. With nothing loaded the call does
 * nothing.
 */
package com.eldero.android.product.components.interaction.report.activity;

import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.components.interaction.report.model.ReportEntity;

/** Loads the page after the last entry's page index. */
class ReportListLoadMoreListener implements SingleLayoutListView.OnLoadMoreListener {
	final ReportMyListActivity owner;

	ReportListLoadMoreListener(ReportMyListActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onLoadMore() {
		if (owner.reportItems.size() != 0) {
			ReportEntity last = (ReportEntity) owner.reportItems.get(owner.reportItems.size() - 1);
			// The entry must carry a numeric pageindex, since parseInt throws
			// NumberFormatException on "".
			ReportMyListActivity.pageIndex = Integer.parseInt(last.getPageIndex());
			owner.reportManager.requestMyList("10", ReportMyListActivity.pageIndex, owner.userId);
		}
	}
}
