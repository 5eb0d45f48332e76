/*
 * When a history or suggestion row is tapped, hides the keyboard and copies that row's name into
 * the search box.
 */
package com.eldero.android.product.components.independent.smartbus.control.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.eldero.android.platform.net.NetworkUtil;
import com.eldero.android.product.components.independent.smartbus.model.entity.SearchHistoryItem;

class SearchItemClickListener implements AdapterView.OnItemClickListener{
	final SmartBusSearchFragment fragment;
	SearchItemClickListener(SmartBusSearchFragment fragment){
		this.fragment=fragment;
	}
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		NetworkUtil networkUtil = new NetworkUtil();
		
		networkUtil.hideKeyboard(fragment.getActivity());
		// 点击历史记录后将名字显示在搜索框内
		fragment.searchInput.setText(((SearchHistoryItem) fragment.historyItems.get(position)).getName());
	}
}
