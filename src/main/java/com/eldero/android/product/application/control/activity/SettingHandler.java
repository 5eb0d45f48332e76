package com.eldero.android.product.application.control.activity;

import android.os.Handler;
import android.os.Message;

/**
 * what 1 carries the cache's size to show; 789 says the cache was cleared, so the size is measured again.
 */
class SettingHandler extends Handler {
	final SettingActivity owner;

	SettingHandler(SettingActivity owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			owner.cacheSizeText.setText((String) msg.obj);
		} else if (msg.what == 789) {
			owner.cacheManager.calculateCacheSize();
		}
	}
}
