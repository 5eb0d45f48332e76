/*
 * Reads the channel from the intent and wires the pull-to-refresh list. loadData reads page pageNo
 * of the channel's articles from OfflineInfoDao and posts it to InfolistHandler as 123. showList
 * merges resultList into infoList, so resultList must hold that page before showList runs. Closing
 * an article opened with request 303 marks it read.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.components.independent.offlineDownLoad.adapter.InfoListAdapter;
import com.eldero.android.product.components.independent.offlineDownLoad.database.OfflineInfoDao;
import com.eldero.android.product.components.independent.offlineDownLoad.util.entity.DownloadEntity;
import com.eldero.android.product.components.independent.offlineDownLoad.util.entity.OfflineInfo;
import com.eldero.android.product.config.AppConfig;

import java.util.ArrayList;

/**
 * 离线资料列表: the downloaded articles of a channel (extra "offlineSelectEntity"), a page at a time; read ones
 * are marked when their page returns "readok".
 */
public class Offline_Infolist extends BaseActivity {
	SingleLayoutListView listView;
	ArrayList infoList = new ArrayList();
	ArrayList resultList;
	String cateId;
	/**
	 * Pages count from 1; showList treats page 1 as a fresh list.
	 */
	int pageNo = 1;
	/**
	 * Index into infoList of the article last opened; onActivityResult uses it, so it must be set
	 * before the reading screen starts with request 303.
	 */
	int clickedPosition;
	boolean refreshing;
	boolean loadingMore;
	private InfoListAdapter adapter;
	private InfolistHandler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.offline_infolist);
		DownloadEntity channel = (DownloadEntity) getIntent().getSerializableExtra("offlineSelectEntity");
		// The intent must carry a DownloadEntity under "offlineSelectEntity"; its id selects the
		// articles and its name becomes the title.
		cateId = channel.getResId();
		((TextView) findViewById(R.id.offline_info_title)).setText(channel.getResName());
		findViewById(R.id.offline_info_back).setOnClickListener(new BackClickListener(this));
		handler = new InfolistHandler(this);
		adapter = new InfoListAdapter(infoList, this);
		listView = (SingleLayoutListView) findViewById(R.id.offline_info_list);
		listView.setAdapter(adapter);
		listView.setCanRefresh(true);
		listView.setOnRefreshListener(new RefreshListener(this));
		listView.setOnLoadListener(new LoadMoreListener(this));
		listView.setOnItemClickListener(new ItemClickListener(this));
		loadData();
	}

	/** Page pageNo of the channel's articles, to the handler (123). */
	void loadData() {
		ArrayList page = new OfflineInfoDao(this).queryPage(cateId, AppConfig.pageSize, pageNo);
		// obtainMessage puts the page in obj, so the list is changed from the handler rather than
		// here.
		handler.sendMessage(handler.obtainMessage(123, page));
	}

	/** The first page replaces the list, a later one is added; a full page offers more. */
	void showList() {
		if (pageNo == 1) {
			infoList.clear();
		}
		infoList.addAll(resultList);
		adapter.notifyDataSetChanged();
		// With a page size of 20, a page of 20 rows offers load more and a page of 7 ends it; an
		// exactly full last page offers one more load that returns no rows.
		listView.setCanLoadMore(resultList.size() == AppConfig.pageSize);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// data is null when the reading screen closes without a result, so it is checked before
		// its extra is read.
		if (requestCode == 303 && data != null && "readok".equals(data.getStringExtra("result"))) {
			OfflineInfo info = (OfflineInfo) infoList.get(clickedPosition);
			// Both the stored record and the in-memory item are marked, so the row changes at once
			// and stays read on the next query.
			new OfflineInfoDao(this).markRead(info.getInfoId());
			info.setRead(true);
			adapter.notifyDataSetChanged();
		}
	}
}
