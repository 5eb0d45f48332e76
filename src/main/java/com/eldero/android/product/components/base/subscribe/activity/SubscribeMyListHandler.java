/*
 * Swaps the server's list of the user's channels into the activity and the adapter together, so
 * taps keep indexing what is shown; other messages are ignored.
 */
package com.eldero.android.product.components.base.subscribe.activity;

import android.os.Handler;
import android.os.Message;

import com.eldero.android.product.components.base.subscribe.model.SubscribeModel;

import java.util.ArrayList;

/**
 * Shows the user's channels as the server answered them.
 */
class SubscribeMyListHandler extends Handler {
	final SubscribeMyListActivity owner;

	SubscribeMyListHandler(SubscribeMyListActivity owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == SubscribeModel.MSG_MY_LOADED) {
			owner.list = (ArrayList) msg.obj;
			owner.adapter.updateList(owner.list);
		}
	}
}
