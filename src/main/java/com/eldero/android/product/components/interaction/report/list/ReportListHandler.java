/*
 * Applies data-manager replies to the report list on the handler's thread. A list reply replaces
 * items when refreshing, appends when loadingMore, and otherwise replaces items without ending any
 * list animation; each branch clears the flag it used and ends the matching refresh or load-more
 * state. A failure marks the list as failed and resets whichever flags were set.
 */
package com.eldero.android.product.components.interaction.report.list;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.eldero.android.product.components.interaction.report.model.ReportDataManager;

import java.util.ArrayList;

class ReportListHandler extends Handler{
	final ReportListFragment fragment;
	
	ReportListHandler(ReportListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// MSG_LIST carries a page of entries and MSG_SORTS the sort list; any other code is handled as a
		// failed load.
		if (msg.what==ReportDataManager.MSG_LIST) {
			fragment.listView.setLoadFailed(false);
			fragment.progressBar.setVisibility(View.GONE);
			if (fragment.refreshing) {
				fragment.listView.onRefreshComplete();
				fragment.items = (ArrayList) msg.obj;
				// A null or empty page shows noDataLayout; any entries hide it.
				if(fragment.items!=null&&fragment.items.size() > 0){
					fragment.noDataLayout.setVisibility(View.GONE);
				}else{
					fragment.noDataLayout.setVisibility(View.VISIBLE);
				}
				
				// getActivity is null once the fragment is detached; the adapter is then not
				// rebuilt, but refreshing is still cleared.
				if(fragment.getActivity()!=null){
					fragment.showAdapter();
				}
				fragment.refreshing = false;
			} else if (fragment.loadingMore) {
				fragment.listView.onLoadMoreComplete();
				fragment.moreItems = (ArrayList) msg.obj;
				if(fragment.getActivity()!=null){
					fragment.appendMoreItems();
				}
				fragment.loadingMore = false;
			}else{
				fragment.items = (ArrayList) msg.obj;
				if(fragment.getActivity()!=null){
					fragment.showAdapter();
				}
			}
		}else if(msg.what==ReportDataManager.MSG_SORTS){
			fragment.sortList =(ArrayList)msg.obj;
		} else {
			fragment.listView.setLoadFailed(true);
			if (fragment.refreshing) {
				fragment.progressBar.setVisibility(View.GONE);
				fragment.noDataLayout.setVisibility(View.VISIBLE);
				fragment.listView.onRefreshComplete();
				fragment.refreshing = false;
			}
			// Checked separately from refreshing, so if both flags were set both are cleared.
			if (fragment.loadingMore) {
				fragment.listView.onLoadMoreComplete();
				fragment.loadingMore = false;
			}
		}
		super.handleMessage(msg);
	}

}
