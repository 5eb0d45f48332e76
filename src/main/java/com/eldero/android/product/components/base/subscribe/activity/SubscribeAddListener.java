package com.eldero.android.product.components.base.subscribe.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the list of every channel, to subscribe more.
 */
class SubscribeAddListener implements View.OnClickListener {
	final SubscribeMyListActivity owner;

	SubscribeAddListener(SubscribeMyListActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.startActivity(new Intent(owner, SubscribeListActivity.class));
	}
}
