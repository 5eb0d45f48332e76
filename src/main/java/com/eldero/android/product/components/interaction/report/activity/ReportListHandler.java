package com.eldero.android.product.components.interaction.report.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.eldero.android.product.components.interaction.report.model.ReportDataManager;

import java.util.ArrayList;

/**
 * The user's reports: a first page (isLoading) replaces the list, a further page joins it; a failure ends
 * both and shows the empty view when nothing could be loaded.
 */
class ReportListHandler extends Handler {
	final ReportMyListActivity owner;

	ReportListHandler(ReportMyListActivity owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		owner.progressBar.setVisibility(View.GONE);
		if (msg.what == ReportDataManager.MSG_LIST) {
			owner.listView.setLoadFailed(false);
			if (owner.isLoading) {
				owner.isLoading = false;
				owner.listView.onRefreshComplete();
				owner.reportItems = (ArrayList) msg.obj;
				owner.noDataLayout.setVisibility(owner.reportItems.isEmpty() ? View.VISIBLE : View.GONE);
				owner.setupAdapter();
			} else {
				owner.listView.onLoadMoreComplete();
				owner.newItems = (ArrayList) msg.obj;
				owner.appendNewItems();
			}
		} else {
			owner.listView.setLoadFailed(true);
			owner.listView.onLoadComplete();
			if (owner.isLoading) {
				owner.isLoading = false;
				owner.noDataLayout.setVisibility(View.VISIBLE);
			}
		}
	}
}
