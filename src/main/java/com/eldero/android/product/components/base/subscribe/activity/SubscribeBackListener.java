/*
 * Finishes whichever activity it is given, so both subscription screens share it as their back
 * button.
 */
package com.eldero.android.product.components.base.subscribe.activity;

import android.app.Activity;
import android.view.View;

/**
 * Closes the subscription screen.
 */
class SubscribeBackListener implements View.OnClickListener {
	final Activity owner;

	SubscribeBackListener(Activity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.finish();
	}
}
