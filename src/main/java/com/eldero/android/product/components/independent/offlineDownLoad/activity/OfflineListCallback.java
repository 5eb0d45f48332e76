/*
 * Handles the reply to the offlinelist.do request made in Offline_MyList.onCreate. A successful
 * parse saves every channel through offlineDao and hides the loading views directly. Bad JSON or a
 * failed request instead sends message 0 to the activity's handler.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import android.os.Bundle;
import android.view.View;

import com.eldero.android.platform.net.AppConstants;
import com.eldero.android.platform.net.http.ResponseCallback;
import com.eldero.android.product.components.independent.offlineDownLoad.util.entity.DownloadEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Keeps the downloadable channels of an offlinelist.do reply: {"offlinelist": [{"resid", "resname", "respic",
 * "restype", "restime", "onlytitle"}]}; a failure is told as 0.
 */
class OfflineListCallback implements ResponseCallback {
	final Offline_MyList list;

	OfflineListCallback(Offline_MyList list) {
		this.list = list;
	}

	@Override
	public void onSuccess(Bundle bundle, int requestCode) {
		try {
			// getJSONArray and getString throw on any missing key, so one incomplete row fails the
			// whole list; nothing is saved then, because saving comes after the loop.
			JSONArray rows = new JSONObject(bundle.getString(AppConstants.KEY_RESULT)).getJSONArray("offlinelist");
			ArrayList channels = new ArrayList();
			for (int i = 0; i < rows.length(); i++) {
				JSONObject row = rows.getJSONObject(i);
				DownloadEntity channel = new DownloadEntity();
				channel.setResId(row.getString("resid"));
				channel.setResName(row.getString("resname"));
				channel.setResPic(row.getString("respic"));
				channel.setResType(row.getString("restype"));
				channel.setResTime(row.getString("restime"));
				channel.setOnlyTitle(row.getString("onlytitle"));
				channels.add(channel);
			}
			list.offlineDao.saveAllList(channels);
			// On failure, this method leaves the loading views as they are.
			list.loadingLayout.setVisibility(View.GONE);
			list.loadingBar.setVisibility(View.GONE);
		} catch (JSONException e) {
			list.handler.sendEmptyMessage(0);
		}
	}

	@Override
	public void onError(Bundle bundle, int requestCode) {
		list.handler.sendEmptyMessage(0);
	}
}
