/*
 * Starts a clearing task from the settings screen's CacheManager each time the cache row is
 * tapped; the task is an inner class of that manager.
 */
package com.eldero.android.product.application.control.activity;

import android.view.View;

/**
 * Clears the cache in the background.
 */
class ClearCacheClickListener implements View.OnClickListener {
	final SettingActivity owner;

	ClearCacheClickListener(SettingActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.cacheManager.new ClearCacheTask().execute();
	}
}
