package com.eldero.android.product.application.control.activity;

import android.app.Activity;
import android.view.View;

/**
 * Closes the screen of the feedback or the settings.
 */
class ActivityBackListener implements View.OnClickListener {
	final Activity owner;

	ActivityBackListener(Activity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.finish();
	}
}
