/*
 * Finishes SmartBusLineActivity when the view this listener is set on is clicked.
 */
package com.eldero.android.product.components.independent.smartbus.control.activity;

import android.view.View;

/**
 * Closes the line's page.
 */
class LineBackListener implements View.OnClickListener {
	final SmartBusLineActivity activity;

	LineBackListener(SmartBusLineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
