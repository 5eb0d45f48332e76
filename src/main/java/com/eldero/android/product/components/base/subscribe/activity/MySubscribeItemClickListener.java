/*
 * Turns a tapped subscribed channel into a news-channel entry and opens it with
 * WrapFragmentActivity, using the subscription screen as the context.
 */
package com.eldero.android.product.components.base.subscribe.activity;

import android.view.View;
import android.widget.AdapterView;

import com.eldero.android.product.components.ComponentFactory;
import com.eldero.android.product.components.WrapFragmentActivity;
import com.eldero.android.product.components.base.indexFrame.model.IndexFrameEntity;
import com.eldero.android.product.components.base.subscribe.model.SubscribeEntity;

/**
 * Opens a subscribed channel as a news channel.
 */
class MySubscribeItemClickListener implements AdapterView.OnItemClickListener {
	final SubscribeMyListActivity owner;

	MySubscribeItemClickListener(SubscribeMyListActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Reads the activity's list at the tapped position; this is the list the adapter was last
		// given.
		SubscribeEntity entity = (SubscribeEntity) owner.list.get(position);
		IndexFrameEntity channel = new IndexFrameEntity();
		// Only the type, channel id and name are filled in, so the channel opens as TYPE_NEWS
		// whatever its class.
		channel.setType(ComponentFactory.TYPE_NEWS);
		channel.setResourceId(entity.getResourceId());
		channel.setName(entity.getResourceName());
		WrapFragmentActivity.start(owner, channel);
	}
}
