/*
 * Network callback shared by the list model's requests. It parses the reply's result string and
 * posts the outcome to the model's handler. A banner reply goes out as the bare page. A list reply
 * is first appended to the model's running items.
 */
package com.eldero.android.product.components.base.infoList.model;

import android.os.Bundle;

import com.eldero.android.platform.net.AppConstants;
import com.eldero.android.platform.net.http.ResponseCallback;

import org.json.JSONException;

import java.util.ArrayList;

/**
 * Turns a list reply into the model's message; the request code is the message to send.
 */
class InfoListCallback implements ResponseCallback {

	final InfoListModel model;

	InfoListCallback(InfoListModel model) {
		this.model = model;
	}

	@Override
	public void onSuccess(Bundle bundle, int requestCode) {
		ArrayList<InfoListEntity> page;
		try {
			page = InfoListParser.parseList(bundle.getString(AppConstants.KEY_RESULT));
		} catch (JSONException e) {
			// A reply that fails to parse is reported exactly like a network failure.
			onError(bundle, requestCode);
			return;
		}
		if (requestCode == InfoListModel.MSG_BANNER_LOADED) {
			model.handler.obtainMessage(requestCode, page).sendToTarget();
		} else {
			model.items.addAll(page);
			// Sending a copy keeps the adapter's list apart from items, which later pages and
			// clearList change; arg1 carries the page size so the fragment can tell whether
			// another page may exist.
			model.handler.obtainMessage(requestCode, page.size(), 0, new ArrayList<InfoListEntity>(model.items))
					.sendToTarget();
		}
	}

	@Override
	public void onError(Bundle bundle, int requestCode) {
		model.handler.sendEmptyMessage(InfoListModel.MSG_LOAD_FAILED);
	}
}
