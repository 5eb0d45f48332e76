/*
 * Click listener for a back button: a tap finishes the activity it was given, closing its page.
 */
package com.eldero.android.product.components;

import android.view.View;

/**
 * Closes the page.
 */
class WrapBackListener implements View.OnClickListener {

	final WrapFragmentActivity activity;

	WrapBackListener(WrapFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
