/*
 * Pull-to-refresh resets the shared page index to 0 and sets isLoading, so ReportListHandler
 * treats the reply as a first page that replaces the list.
 */
package com.eldero.android.product.components.interaction.report.activity;

import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;

/** Reloads the user's first page. */
class ReportListRefreshListener implements SingleLayoutListView.OnRefreshListener {
	final ReportMyListActivity owner;

	ReportListRefreshListener(ReportMyListActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh() {
		ReportMyListActivity.pageIndex = 0;
		owner.isLoading = true;
		owner.reportManager.requestMyList("10", ReportMyListActivity.pageIndex, owner.userId);
	}
}
