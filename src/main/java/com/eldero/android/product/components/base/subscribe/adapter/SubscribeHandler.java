package com.eldero.android.product.components.base.subscribe.adapter;

import android.os.Handler;
import android.os.Message;

import com.eldero.android.product.components.base.subscribe.model.SubscribeEntity;
import com.eldero.android.product.components.base.subscribe.model.SubscribeModel;

/**
 * Applies a subscribe result: arg1 is the code (1 subscribed, 2 not), and arg2 is the list
 * position.
 */
class SubscribeHandler extends Handler {
	final SubscribeInfoAdapter adapter;

	SubscribeHandler(SubscribeInfoAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == SubscribeModel.MSG_SUBSCRIBE_STATE) {
			int code = msg.arg1;
			int position = msg.arg2;
			// Position must be valid in the adapter's current list. Other codes are ignored. The
			// flag changes, then the list is drawn again.
			if (code == 1) {// 设为已订阅
				SubscribeEntity entity = (SubscribeEntity) adapter.list
						.get(position);
				entity.setSubscribed(true);
			} else if (code == 2) {// 设为未订阅

				SubscribeEntity entity = (SubscribeEntity) adapter.list
						.get(position);
				entity.setSubscribed(false);
			}
			adapter.notifyDataSetChanged();
		}

	}
}
