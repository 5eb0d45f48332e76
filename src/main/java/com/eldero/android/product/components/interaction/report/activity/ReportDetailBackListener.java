/*
 * Routes a click on the detail screen's back button to the activity's onBackPressed, so it acts
 * exactly like the back key.
 */
package com.eldero.android.product.components.interaction.report.activity;

import android.view.View;

/** The back button: as the back key. */
class ReportDetailBackListener implements View.OnClickListener {
	final ReportDetailActivity owner;

	ReportDetailBackListener(ReportDetailActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.onBackPressed();
	}
}
