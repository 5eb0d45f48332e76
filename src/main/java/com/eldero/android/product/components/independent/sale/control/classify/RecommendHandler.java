package com.eldero.android.product.components.independent.sale.control.classify;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.eldero.android.R;
import com.eldero.android.platform.view.ToastHelper;
import com.eldero.android.product.components.independent.sale.model.ResultLists;
import com.eldero.android.product.components.independent.sale.model.service.SaleApi;

import java.util.ArrayList;

/**
 * Shows a page of the recommended goods: page 1 replaces the list, a later page is appended, an empty later
 * page says there are no more.
 */
class RecommendHandler extends Handler {

	final ShopRecommendFragment owner;

	RecommendHandler(ShopRecommendFragment owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		owner.listView.onRefreshComplete();
		owner.listView.onLoadMoreComplete();
		if (msg.what == SaleApi.MSG_SHOP_LIST) {
			ArrayList page = ((ResultLists) msg.obj).getFourthList();
			if (owner.pageIndex == 1) {
				owner.items.clear();
			} else if (page.isEmpty()) {
				owner.pageIndex--;
				ToastHelper.getInstance().show(owner.getString(R.string.nomore), owner.getActivity());
			}
			owner.items.addAll(page);
			owner.listAdapter.notifyDataSetChanged();
		}
		owner.noDataLayout.setVisibility(owner.items.isEmpty() ? View.VISIBLE : View.GONE);
	}
}
