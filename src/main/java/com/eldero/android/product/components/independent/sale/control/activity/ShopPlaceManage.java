package com.eldero.android.product.components.independent.sale.control.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.product.components.base.user.model.UserInfoEntity;
import com.eldero.android.product.components.base.user.model.UserModel;
import com.eldero.android.product.components.independent.sale.control.adapter.PlaceManageAdapter;
import com.eldero.android.product.components.independent.sale.model.service.SaleApi;

import java.util.ArrayList;

/**
 * The user's delivery addresses (shopaddresslist.do), loaded again whenever the page shows. Opened from the
 * order page ("from" "shopsubmit"), a tap chooses the address for the order. A long press offers to make an
 * address the default, edit it (ShopAddPlace, from "longupdateplace") or delete it; the add button adds one.
 */
public class ShopPlaceManage extends BaseActivity {

	SaleApi saleApi;
	Handler handler;
	String userId;
	String fromPage;
	View noDataLayout;
	ArrayList items = new ArrayList();
	PlaceManageAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shop_placemanage);
		UserInfoEntity userInfo = new UserModel(this, null).getUserInfo();
		if (userInfo != null) {
			userId = userInfo.getUserId();
		}
		fromPage = getIntent().getStringExtra("from");
		noDataLayout = findViewById(R.id.list_nodata_layout);
		ListView listView = (ListView) findViewById(R.id.list);
		adapter = new PlaceManageAdapter(items, this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new PlaceItemClickListener(this));
		listView.setOnItemLongClickListener(new PlaceItemLongClickListener(this));
		findViewById(R.id.back).setOnClickListener(new PlaceManageBackListener(this));
		findViewById(R.id.addplace).setOnClickListener(new AddPlaceClickListener(this));
		saleApi = new SaleApi(this);
		handler = new PlaceManageHandler(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		saleApi.requestAddressList(handler, userId);
	}
}
