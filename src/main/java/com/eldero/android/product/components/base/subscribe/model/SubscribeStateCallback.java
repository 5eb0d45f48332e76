package com.eldero.android.product.components.base.subscribe.model;

import android.os.Bundle;
import android.os.Message;

import com.eldero.android.platform.net.AppConstants;
import com.eldero.android.platform.net.http.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers one change of SubscribeModel.changeSubscribe: MSG_SUBSCRIBE_STATE with the state the channel
 * has now, the new one when the server took the change, else the old one.
 */
class SubscribeStateCallback implements ResponseCallback {
	final SubscribeModel owner;
	final int type;
	final int position;

	SubscribeStateCallback(SubscribeModel owner, int type, int position) {
		this.owner = owner;
		this.type = type;
		this.position = position;
	}

	@Override
	public void onSuccess(Bundle bundle, int requestCode) {
		boolean done = false;
		try {
			done = "true".equals(new JSONObject(bundle.getString(AppConstants.KEY_RESULT)).optString("result"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		send(done ? type : (type == 1 ? 2 : 1));
	}

	@Override
	public void onError(Bundle bundle, int requestCode) {
		owner.showError(bundle);
		send(type == 1 ? 2 : 1);
	}

	private void send(int state) {
		Message msg = new Message();
		msg.what = SubscribeModel.MSG_SUBSCRIBE_STATE;
		msg.arg1 = state;
		msg.arg2 = position;
		owner.handler.sendMessage(msg);
	}
}
