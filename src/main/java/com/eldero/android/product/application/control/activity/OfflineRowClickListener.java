/*
 * Opens the offline download list from the settings screen's offline row, starting it as a new
 * activity on top of settings.
 */
package com.eldero.android.product.application.control.activity;

import android.content.Intent;
import android.view.View;

import com.eldero.android.product.components.independent.offlineDownLoad.activity.Offline_MyList;

/**
 * 离线下载: opens the offline list.
 */
class OfflineRowClickListener implements View.OnClickListener {
	final SettingActivity activity;

	OfflineRowClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The settings activity is both the context of the intent and the one that starts it.
		activity.startActivity(new Intent(activity, Offline_MyList.class));
	}
}
