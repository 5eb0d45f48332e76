package com.eldero.android.product.components.interaction.report.activity;

import android.app.Activity;
import android.view.View;

/** The back button of the my-reports and send screens: closes the screen. */
class ReportListBackListener implements View.OnClickListener {
	final Activity owner;

	ReportListBackListener(Activity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.finish();
	}
}
