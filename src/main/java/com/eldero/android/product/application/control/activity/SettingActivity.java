/*
 * Settings screen: shows the cache size, clears the cache when its row is tapped, opens offline
 * downloads, and binds or unbinds social accounts from a list. CacheManager works off the main
 * flow and reports back through SettingHandler, which writes the size text and measures again
 * after a clear. The listeners reach this activity's package-private fields, so those fields must
 * keep their access.
 */
package com.eldero.android.product.application.control.activity;

import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.product.application.control.adapter.SocialBindAdapter;
import com.eldero.android.product.application.feedback.task.CacheManager;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 设置: the cache's size, which a tap on its row clears, offline download and the social accounts bound,
 * which a tap on a row binds or unbinds.
 */
@ContentView(R.layout.product_setting)
public class SettingActivity extends BaseActivity {

	@ViewInject(R.id.top_back_rl)
	private RelativeLayout backLayout;
	@ViewInject(R.id.setting_cache_rl)
	private RelativeLayout cacheLayout;
	@ViewInject(R.id.setting_cache_size)
	TextView cacheSizeText;
	@ViewInject(R.id.setting_offline_rl)
	private RelativeLayout offlineLayout;
	@ViewInject(R.id.setting_bind_list)
	ListView bindListView;

	CacheManager cacheManager;

	@Override
	protected void initData() {
		// The manager needs its handler from the start, as every size and clear result arrives
		// through it.
		cacheManager = new CacheManager(new SettingHandler(this));
	}

	@Override
	protected void initView() {
		bindListView.setAdapter(new SocialBindAdapter(this));
		// The first size shown on entry; the size text fills in only when SettingHandler gets the
		// result.
		cacheManager.calculateCacheSize();
	}

	@Override
	protected void initListeners() {
		backLayout.setOnClickListener(new ActivityBackListener(this));
		cacheLayout.setOnClickListener(new ClearCacheClickListener(this));
		offlineLayout.setOnClickListener(new OfflineRowClickListener(this));
		// Row positions map to SocialBindItemClickListener's platform array, so the adapter's row
		// order must match it.
		bindListView.setOnItemClickListener(new SocialBindItemClickListener(this));
	}
}
