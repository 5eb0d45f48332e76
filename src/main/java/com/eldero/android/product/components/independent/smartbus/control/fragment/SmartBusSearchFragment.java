/*
 * Station search screen with a text box, a search button and a list. The list shows saved station
 * searches until typing brings suggestions. Each text change calls StationSearchModel.search;
 * SearchHandler puts the results into poiResults, and showSearchResults turns the bus and subway
 * stations into de-duplicated rows in historyItems. Pressing search saves the text through
 * SearchHistoryDao, updating an entry with the same name or inserting a new one, and then opens
 * SmartBusStationActivity. The setup order is views, then model (city and handler), then data (DAO
 * and adapter); the DAO is closed in onDestroy.
 */
package com.eldero.android.product.components.independent.smartbus.control.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.eldero.android.R;
import com.eldero.android.platform.net.FileSizeUtils;
import com.eldero.android.platform.net.NetworkUtil;
import com.eldero.android.platform.view.ToastHelper;
import com.eldero.android.product.components.independent.smartbus.control.activity.SmartBusStationActivity;
import com.eldero.android.product.components.independent.smartbus.control.adapter.HistoryAdapter;
import com.eldero.android.product.components.independent.smartbus.dao.SearchHistoryDao;
import com.eldero.android.product.components.independent.smartbus.model.entity.SearchHistoryItem;
import com.eldero.android.product.components.independent.smartbus.model.service.StationSearchModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SmartBusSearchFragment extends Fragment implements View.OnClickListener {

	private View rootView;
	private Button searchButton;
	EditText searchInput;
	private ListView historyList;
	private TextView clearHistoryText;
	private View dividerView;
	private ImageView iconImage;
	private SearchHistoryDao historyDao;
	/**
	 * Shared list: it first holds saved history, then is refilled with suggestions.
	 * SearchItemClickListener reads rows from it by position.
	 */
	ArrayList historyItems;
	private ToastHelper toastHelper;
	private HistoryAdapter historyAdapter;
	String city;
	private View dividerView2;
	private TextView recommendText;
	StationSearchModel stationModel;
	/**
	 * Starts empty and non-null, so showSearchResults can loop over it before any result arrives.
	 */
	List poiResults = new ArrayList<>();
	private Handler handler;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.bus_station_fragment, container, false);
		return rootView;

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);
		initViews();
		initModel();
		// initData creates historyDao, which loadHistory needs. It runs after initModel, so city
		// and stationModel already exist.
		initData();
	}

	private void initViews() {
		iconImage = (ImageView) rootView.findViewById(R.id.tv_station_line);
		searchInput = (EditText) rootView.findViewById(R.id.et_hint);
		// focusListener is a field initializer, so it is set at construction even though it is
		// declared further down.
		searchInput.setOnFocusChangeListener(focusListener);
		searchButton = (Button) rootView.findViewById(R.id.btn_station_search);
		historyList = (ListView) rootView.findViewById(R.id.lv_history01);
		clearHistoryText = (TextView) rootView.findViewById(R.id.tv_clear_history);
		dividerView = rootView.findViewById(R.id.vi1);
		recommendText = (TextView) rootView.findViewById(R.id.tv_tuijian);
		dividerView2 = rootView.findViewById(R.id.view_line05);
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
	}

	private void initData() {
		toastHelper = new ToastHelper();
		historyDao = new SearchHistoryDao(getActivity());

		searchButton.setOnClickListener(this);
		clearHistoryText.setOnClickListener(this);
		iconImage.setImageResource(R.drawable.station_search);
		searchInput.setHint("输入站点名");
		historyAdapter = new HistoryAdapter(loadHistory(), getActivity());
		historyList.setAdapter(historyAdapter);
		historyList.setOnItemClickListener(new SearchItemClickListener(this));
	}

	@SuppressLint("HandlerLeak")
	private void initModel() {
		// Needs an arguments bundle; if there is none, getArguments returns null and this line
		// throws.
		city = getArguments().getString("city");
		handler = new SearchHandler(this);
		stationModel = new StationSearchModel(getActivity(), handler);

	}

	private ArrayList loadHistory() {

		historyItems = historyDao.getHistory(SearchHistoryDao.TYPE_STATION);// 站点历史记录
		// With no history, the header, the clear button and both dividers are hidden. With history
		// present, their visibility is left unchanged.
		if (historyItems.size() == 0) {
			dividerView2.setVisibility(View.GONE);
			recommendText.setVisibility(View.GONE);
			clearHistoryText.setVisibility(View.GONE);
			dividerView.setVisibility(View.GONE);
		}
		return historyItems;
	}

	final void showSearchResults() {

		// Clearing empties the old adapter's list, and a new adapter is set at the end.
		historyItems.clear();// 先清空数据
		// The HashSet drops duplicate names, but its iteration order is unspecified, so the rows
		// may not follow the result order. Example: two bus-station results both named X give a
		// single row, X plus the bus-station suffix.
		Set<String> search = new HashSet<String>();
		for (Object poiInfo : poiResults) {

			if (((PoiInfo) poiInfo).type.equals(PoiInfo.POITYPE.BUS_STATION)) {
				search.add(((PoiInfo) poiInfo).name + "公交车站");
			} else if (((PoiInfo) poiInfo).type.equals(PoiInfo.POITYPE.SUBWAY_STATION)) {
				search.add(((PoiInfo) poiInfo).name + "地铁站");
			}
		}
		for (String tmp : search) {
			SearchHistoryItem item = new SearchHistoryItem();
			item.setName(tmp);
			historyItems.add(item);
		}
		recommendText.setVisibility(View.VISIBLE);
		dividerView2.setVisibility(View.VISIBLE);
		dividerView.setVisibility(View.GONE);
		recommendText.setBackgroundResource(R.drawable.tuijianxinxi);
		clearHistoryText.setVisibility(View.GONE);
		historyAdapter = new HistoryAdapter(historyItems, getActivity());
		historyList.setAdapter(historyAdapter);
	}

	private View.OnFocusChangeListener focusListener = new SearchFocusListener(this);

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.btn_station_search:
			// 点击搜索事件
			NetworkUtil networkUtil = new NetworkUtil();
			networkUtil.hideKeyboard(getActivity());
			String message = searchInput.getText().toString();
			// toString never returns null, so only an empty box is rejected; whitespace-only text
			// passes.
			if (message == null || message.equals("")) {
				toastHelper.show("请输入站点名！", getActivity());
			} else {
				SearchHistoryItem item = new SearchHistoryItem();
				item.setName(message);
				Date date = new Date();
				// Stores the current time, in epoch milliseconds, formatted by
				// FileSizeUtils.formatTime.
				item.setTime(FileSizeUtils.formatTime(date.getTime()));
				// Matching is by exact name against freshly read history. The first match is
				// updated and the loop stops, so searching "A" twice keeps one entry with a new
				// time.
				ArrayList<SearchHistoryItem> history = historyDao.getHistory(SearchHistoryDao.TYPE_STATION);
				boolean flag = true;
				for (SearchHistoryItem tmp : history) {
					if (tmp.getName().equals(message)) {
						flag = false;
						historyDao.updateHistory(item);
						break;
					}
				}
				if (flag) {
					historyDao.insertHistory(item);
				}

				Intent intent = new Intent(getActivity(), SmartBusStationActivity.class);
				intent.putExtra("message", message);
				intent.putExtra("title", message);
				// searchType 0 makes SmartBusStationActivity search for the message instead of
				// splitting a "search" extra.
				intent.putExtra("searchType", 0);
				intent.putExtra("type", 3);
				startActivity(intent);
			}
			break;

		case R.id.tv_clear_history:
			// loadHistory then re-reads the table and hides the headers if no rows remain.
			historyDao.clearHistory(null);

			historyAdapter = new HistoryAdapter(loadHistory(), getActivity());
			historyList.setAdapter(historyAdapter);
			break;
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the DAO opened in initData. historyDao is set only in initData.
		historyDao.close();
	}
}
