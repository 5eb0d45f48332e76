/*
 * Lists the station names for a searched place and opens a line page for the tapped one. Each
 * resume re-reads the intent and app extras and rebinds the views. If online, it builds a
 * StationSearchModel that reports through StationLoadHandler, sets up an adapter over
 * stationNames, and searches for the message text in the city. updateStationList takes the first
 * bus or subway station in poiList, splits its address on ";" into stationNames and passes them to
 * the adapter, or shows the empty layout. stationNames is package-visible because
 * StationItemClickListener indexes it on taps.
 */
package com.eldero.android.product.components.independent.smartbus.control.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.eldero.android.R;
import com.eldero.android.platform.net.NetworkUtil;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.application.MyApplication;
import com.eldero.android.product.components.independent.smartbus.control.adapter.StationAdapter;
import com.eldero.android.product.components.independent.smartbus.model.service.StationSearchModel;

import java.util.ArrayList;

public class SmartBusStationActivity extends Activity implements View.OnClickListener {
	private Intent intent;
	private MyApplication app;

	private ImageView settingButton;
	private RelativeLayout backLayout;
	private String city;
	private String message;
	private ImageView arrowBackImage;

	private String title;
	private TextView titleText;
	private LinearLayout noDataLayout;
	protected boolean canLoad = true;
	protected boolean canRefresh = true;
	private StationAdapter adapter;
	ArrayList poiList;
	private Handler handler;
	/**
	 * Starts as an empty array so initAdapter always has data. A searchType of 1 replaces it with
	 * the "search" extra split on ";".
	 */
	String[] stationNames = new String[0];
	private RelativeLayout topBtnLayout;
	StationSearchModel stationModel;

	/* 0表示站点搜索，1表示站点名称由search参数直接传入 */
	private int searchType = 0;
	SingleLayoutListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bus_listview);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Lets readIntent on the next resume see the new intent's title, message and search type.
		setIntent(intent);
	}

	@Override
	protected void onResume() {
		// readIntent must come before initViews, because initViews writes the title field into the
		// title text.
		readIntent();
		initViews();
		if (!NetworkUtil.isNetworkAvailable(this)) {
			showEmptyView();
		} else {
			// The model must exist before loadStations searches, and the adapter must exist before
			// results arrive through StationLoadHandler. An empty view from an offline resume goes.
			noDataLayout.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			initModel();
			initAdapter();
			loadStations();
		}
		super.onResume();
	}

	private void loadStations() {
		// Puts the list into its refreshing state before the request goes out.
		listView.startRefresh();
		requestStations(); // 请求数据
	}

	private void requestStations() {
		// This is the same search call SearchTextWatcher makes, here using the message extra and
		// the city from app extras.
		stationModel.search(0, message, city);

	}

	@SuppressLint("HandlerLeak")
	private void initModel() {
		// The handler is built first because the model's constructor takes it.
		handler = new StationLoadHandler(this);
		stationModel = new StationSearchModel(this, handler);
	}

	final void showEmptyView() {
		noDataLayout.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
	}

	@SuppressWarnings("unchecked")
	final void updateStationList() {
		// poiList must be non-null and hold PoiInfo objects. Only the first bus or subway station
		// is used, because of the break. Example: a shop followed by a bus station with the
		// address "A;B;C" gives {"A","B","C"}.
		for (PoiInfo poiInfo : (ArrayList<PoiInfo>) poiList) {
			if (poiInfo.type == PoiInfo.POITYPE.BUS_STATION || poiInfo.type == PoiInfo.POITYPE.SUBWAY_STATION) {
				stationNames = poiInfo.address.split(";");
				break;
			}
		}
		// split never returns null. If no station matched, stationNames keeps its previous value
		// (empty, or the "search" extra), so the empty view appears only when that value is empty.
		if (stationNames == null || stationNames.length == 0) {
			showEmptyView();
		} else {
			adapter.updateData(stationNames);
		}
	}

	private void initAdapter() {
		// The adapter starts with the current names; later results reach it through updateData.
		adapter = new StationAdapter(this, stationNames);

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new StationItemClickListener(this));

	}

	private void initViews() {

		listView = (SingleLayoutListView) this.findViewById(R.id.bus_listview);
		// Only pull-to-refresh is enabled; there is no load-more paging.
		listView.setCanLoadMore(false);
		listView.setAutoLoadMore(false);
		listView.setCanRefresh(true);
		listView.setMoveToFirstItemAfterRefresh(false);
		listView.setDoRefreshOnUIChanged(false);
		backLayout = (RelativeLayout) this.findViewById(R.id.top_back_rl);
		arrowBackImage = (ImageView) this.findViewById(R.id.top_arrow_back_img);
		arrowBackImage.setVisibility(View.VISIBLE);
		backLayout.setOnClickListener(this);
		
		titleText = (TextView) this.findViewById(R.id.top_title_txt);

		topBtnLayout = (RelativeLayout) this.findViewById(R.id.top_btn_rl);
		topBtnLayout.setVisibility(View.VISIBLE);
		settingButton = (ImageView) this.findViewById(R.id.top_setting_btn);
		noDataLayout = (LinearLayout) this.findViewById(R.id.ll_nodata);
		settingButton.setVisibility(View.GONE);
		titleText.setText(title);
	}

	/* 获取上个Activity传递过来的参数 */
	private void readIntent() {
		app = (MyApplication) getApplication();
		city = (String) app.extras.get("city");

		intent = getIntent();
		title = intent.getStringExtra("title");
		message = intent.getStringExtra("message");
		searchType = intent.getIntExtra("searchType", 0);
		if (searchType == 1) {
			// With searchType 1 the "search" extra must be present; if it is missing,
			// getStringExtra returns null and split throws. For example, "X;Y" gives two names.
			stationNames = intent.getStringExtra("search").split(";");
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.top_back_rl:
			finish();
			break;
		}
	}
}
