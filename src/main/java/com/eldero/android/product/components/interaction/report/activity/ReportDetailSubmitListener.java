/*
 * Trims the dialog's text, and an empty or whitespace-only comment only shows a toast, leaving the
 * dialog open. Otherwise the comment is posted through the activity's commentManager with "" and
 * "2" as its fourth and sixth arguments, and the dialog is dismissed at once, before any reply
 * arrives.
 */
package com.eldero.android.product.components.interaction.report.activity;

import android.view.View;
import android.widget.EditText;

import com.eldero.android.platform.view.ToastHelper;

/** The comment dialog's submit: posts the written comment on the report and closes the dialog. */
class ReportDetailSubmitListener implements View.OnClickListener {
	final ReportDetailActivity owner;
	final EditText edit;

	ReportDetailSubmitListener(ReportDetailActivity owner, EditText edit) {
		this.owner = owner;
		this.edit = edit;
	}

	@Override
	public void onClick(View v) {
		String content = edit.getText().toString().trim();
		if ("".equals(content)) {
			ToastHelper.getInstance().show("请输入评论内容", owner);
			return;
		}
		owner.commentManager.postComment(owner.reportId, owner.reportType, content, "", owner.userId, "2");
		owner.commentDialog.dismiss();
	}
}
