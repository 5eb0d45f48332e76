/*
 * Shows the user's subscribed channels. The list stored on the device is bound first, so rows
 * appear at once. Each onResume asks the server again, and the handler swaps in that answer, so
 * returning from the add screen shows the current subscriptions.
 */
package com.eldero.android.product.components.base.subscribe.activity;

import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.product.components.base.subscribe.adapter.MySubscribeAdapter;
import com.eldero.android.product.components.base.subscribe.model.SubscribeModel;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

/**
 * 我的订阅: the user's channels, as kept on the device and then as the server has them; a tap opens the
 * channel, the add button opens SubscribeListActivity.
 */
@ContentView(R.layout.subscribe_my_list)
public class SubscribeMyListActivity extends BaseActivity {

	@ViewInject(R.id.top_back_rl)
	private RelativeLayout backLayout;
	@ViewInject(R.id.my_subscribe_add)
	private TextView addText;
	@ViewInject(R.id.my_subscribe_list)
	private ListView listView;

	/**
	 * Raw list of channel entries; the click listener reads it by position, so it has to stay the
	 * list the adapter shows.
	 */
	ArrayList list;
	MySubscribeAdapter adapter;
	SubscribeModel model;

	@Override
	protected void initData() {
		model = new SubscribeModel(this, new SubscribeMyListHandler(this));
		list = model.getLocalList();
	}

	@Override
	protected void initView() {
		adapter = new MySubscribeAdapter(this, list);
		listView.setAdapter(adapter);
	}

	@Override
	protected void initListeners() {
		backLayout.setOnClickListener(new SubscribeBackListener(this));
		addText.setOnClickListener(new SubscribeAddListener(this));
		listView.setOnItemClickListener(new MySubscribeItemClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loading here rather than once means subscriptions changed on the add screen show up on
		// return.
		model.loadMyList();
	}
}
