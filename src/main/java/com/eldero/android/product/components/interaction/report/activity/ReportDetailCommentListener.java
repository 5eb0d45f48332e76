package com.eldero.android.product.components.interaction.report.activity;

import android.view.View;

/** The "write a comment" bar: opens the comment dialog. */
class ReportDetailCommentListener implements View.OnClickListener {
	final ReportDetailActivity owner;

	ReportDetailCommentListener(ReportDetailActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.showCommentDialog();
	}
}
