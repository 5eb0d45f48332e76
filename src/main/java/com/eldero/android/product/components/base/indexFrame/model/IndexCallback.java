/*
 * Parses the menu rows of a reply, then posts them and the first row to the model's handler. A
 * failed request schedules a retry message instead.
 */
package com.eldero.android.product.components.base.indexFrame.model;

import android.os.Bundle;
import android.os.Message;

import com.eldero.android.platform.net.AppConstants;
import com.eldero.android.platform.net.http.ResponseCallback;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;
import com.eldero.android.product.components.base.infoList.model.InfoListModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Turns chancates.do's answer {"list": [{"id", "name", "firstpic", "type", "resourceid"}]} into the
 * menu messages of IndexModel.
 */
class IndexCallback implements ResponseCallback {
	final IndexModel model;

	IndexCallback(IndexModel model) {
		this.model = model;
	}

	@Override
	public void onSuccess(Bundle bundle, int requestCode) {
		ArrayList<IndexFrameEntity> items = new ArrayList<IndexFrameEntity>();
		try {
			JSONArray list = new JSONObject(bundle.getString(AppConstants.KEY_RESULT)).getJSONArray("list");
			for (int i = 0; i < list.length(); i++) {
				JSONObject row = list.getJSONObject(i);
				IndexFrameEntity item = new IndexFrameEntity();
				// optString yields an empty string for a missing key, so a row without a field is
				// kept, not rejected.
				item.setId(row.optString("id"));
				item.setName(row.optString("name"));
				item.setFirstPic(row.optString("firstpic"));
				item.setType(row.optString("type"));
				item.setResourceId(row.optString("resourceid"));
				items.add(item);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Messages go through the handler, so the receiver handles them on the handler's thread in
		// the order they were posted.
		Message.obtain(model.handler, 123, items).sendToTarget();
		// An empty menu posts no open message.
		if (items.size() > 0) {
			IndexFrameEntity first = items.get(0);
			InfoListEntity info = new InfoListEntity();
			info.setId(first.getId());
			info.setTitle(first.getName());
			info.setFirstPic(first.getFirstPic());
			info.setType(first.getType());
			info.setResourceId(first.getResourceId());
			Message.obtain(model.handler, InfoListModel.MSG_OPEN_INFO, info).sendToTarget();
		}
	}

	@Override
	public void onError(Bundle bundle, int requestCode) {
		// The retry message arrives after REFRESH_DELAY ms (5000); stopIndex can drop it while it
		// waits.
		model.handler.sendEmptyMessageDelayed(IndexModel.MSG_INDEX_REFRESH, IndexModel.REFRESH_DELAY);
	}
}
