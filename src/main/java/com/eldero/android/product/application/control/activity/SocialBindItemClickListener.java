package com.eldero.android.product.application.control.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;

/**
 * A tap on a row of the social binding list binds its platform through ShareSDK, or unbinds it when
 * it is bound; then every row is drawn again.
 */
class SocialBindItemClickListener implements AdapterView.OnItemClickListener, PlatformActionListener, Runnable {

	/** The platforms of SocialBindAdapter's rows, in their order. */
	static final String[] PLATFORMS = { SinaWeibo.NAME, TencentWeibo.NAME, QZone.NAME };

	final SettingActivity owner;

	SocialBindItemClickListener(SettingActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Platform platform = ShareSDK.getPlatform(owner, PLATFORMS[position]);
		if (platform.isValid()) {
			platform.removeAccount(true);
			run();
		} else {
			platform.setPlatformActionListener(this);
			platform.authorize();
		}
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		owner.runOnUiThread(this);
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
	}

	@Override
	public void onCancel(Platform platform, int action) {
	}

	/** Draws the rows again, each with its own platform's state. */
	@Override
	public void run() {
		((BaseAdapter) owner.bindListView.getAdapter()).notifyDataSetChanged();
	}
}
