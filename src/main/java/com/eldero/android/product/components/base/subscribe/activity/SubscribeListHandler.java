/*
 * Handles the channel screen's two loads in turn. The classes message replaces the class list and
 * starts the channel load, leaving the progress bar up. Every other message hides the bar.
 */
package com.eldero.android.product.components.base.subscribe.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.eldero.android.product.components.base.subscribe.model.SubscribeModel;

import java.util.ArrayList;

/**
 * The classes arrive first, then every channel; a failure only hides the progress bar.
 */
class SubscribeListHandler extends Handler {
	final SubscribeListActivity owner;

	SubscribeListHandler(SubscribeListActivity owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == SubscribeModel.MSG_CLASSIFY_LOADED) {
			owner.classifyList = (ArrayList) msg.obj;
			// The channel request starts only here, so showClassify never runs before the classes
			// are known.
			owner.model.loadInfoList();
			return;
		}
		owner.progressBar.setVisibility(View.GONE);
		if (msg.what == SubscribeModel.MSG_INFO_LOADED) {
			owner.infoList = (ArrayList) msg.obj;
			owner.showClassify();
		}
	}
}
