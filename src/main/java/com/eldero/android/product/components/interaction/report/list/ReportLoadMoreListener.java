/*
 * Requests the next page of ten when the list reaches its end, taking the page index from the last
 * loaded entry rather than counting pages.
 */
package com.eldero.android.product.components.interaction.report.list;

import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.components.interaction.report.model.ReportEntity;

class ReportLoadMoreListener implements SingleLayoutListView.OnLoadMoreListener
{
	final ReportListFragment fragment;
	
	ReportLoadMoreListener(ReportListFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onLoadMore(){
		
		// With no entries loaded nothing is requested and loadingMore stays false.
		if(fragment.items.size()!=0){
			fragment.loadingMore = true;
			// 在当前加载数据的最后一条item对象中pageIndex属性
			fragment.pageIndex = Integer.parseInt(((ReportEntity)fragment.items.get(fragment.items.size()- 1)).getPageIndex());
			fragment.loader.requestList("10",fragment.pageIndex,"");
		}
	}
}
