/*
 * Handles pull-to-refresh by requesting page 0 again, but only while the first row is visible;
 * otherwise it ends the refresh at once and clears refreshing so the handler does not expect a
 * reply.
 */
package com.eldero.android.product.components.interaction.report.list;

import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;

class ReportRefreshListener implements SingleLayoutListView.OnRefreshListener
{
	final ReportListFragment fragment;
	
	ReportRefreshListener(ReportListFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onRefresh(){
		  fragment.pageIndex = 0;
		  fragment.refreshing = true;
		if (fragment.listView.getFirstVisiblePosition() == 0) {
			fragment.loader.requestList("10", fragment.pageIndex,"");
		} else {
			fragment.refreshing = false;
			fragment.listView.onRefreshComplete();
		}
	}
}
