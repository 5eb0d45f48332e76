package com.eldero.android.product.components.base.subscribe.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.eldero.android.product.components.base.subscribe.model.SubscribeEntity;

/**
 * Subscribes the row's channel, or cancels it when subscribed; the bar shows until the adapter's
 * handler has the answer and the list is drawn again.
 */
class SubscribeClickListener implements View.OnClickListener {
	final SubscribeInfoAdapter adapter;
	final ImageView add;
	final ProgressBar bar;
	final SubscribeEntity entity;
	final int position;

	SubscribeClickListener(SubscribeInfoAdapter adapter, ImageView add, ProgressBar bar,
			SubscribeEntity entity, int position) {
		this.adapter = adapter;
		this.add = add;
		this.bar = bar;
		this.entity = entity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		bar.setVisibility(View.VISIBLE);
		adapter.model.changeSubscribe(entity.getResourceId(), entity.isSubscribed() ? 2 : 1, position);
	}
}
