/*
 * Dismisses the activity's commentDialog when its cancel button is clicked, so the dialog closes
 * without posting anything.
 */
package com.eldero.android.product.components.interaction.report.activity;

import android.view.View;

/** The comment dialog's cancel: closes it. */
class ReportDetailCancelListener implements View.OnClickListener {
	final ReportDetailActivity owner;

	ReportDetailCancelListener(ReportDetailActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.commentDialog.dismiss();
	}
}
