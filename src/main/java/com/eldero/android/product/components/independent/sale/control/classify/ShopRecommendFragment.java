package com.eldero.android.product.components.independent.sale.control.classify;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eldero.android.R;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.components.independent.sale.control.adapter.ShopInfoAdapter;
import com.eldero.android.product.components.independent.sale.model.service.SaleApi;

import java.util.ArrayList;

/**
 * The recommended goods, as a list like ShopListFragment's without its filters: pulling down reloads it, the
 * footer loads the next page, a tap opens the goods.
 */
public class ShopRecommendFragment extends Fragment {

	SaleApi dataLoader;
	Handler handler;
	SingleLayoutListView listView;
	View noDataLayout;
	ShopInfoAdapter listAdapter;
	ArrayList items = new ArrayList();
	int pageIndex = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.shop_recommend, container, false);
		listView = (SingleLayoutListView) rootView.findViewById(R.id.list);
		noDataLayout = rootView.findViewById(R.id.list_nodata_layout);
		listAdapter = new ShopInfoAdapter(items, getActivity());
		listView.setAdapter(listAdapter);
		listView.setCanLoadMore(true);
		listView.setCanRefresh(true);
		listView.setOnRefreshListener(new RecommendRefreshListener(this));
		listView.setOnLoadListener(new RecommendLoadListener(this));
		listView.setOnItemClickListener(new RecommendItemClickListener(this));
		dataLoader = new SaleApi(getActivity());
		handler = new RecommendHandler(this);
		load();
		return rootView;
	}

	/** Loads page pageIndex; page 1 replaces the list, a later page is appended. */
	final void load() {
		dataLoader.loadShopList(handler, pageIndex, 0, 0, SaleApi.SORT_RECOMMEND);
	}
}
