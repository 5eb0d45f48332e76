/*
 * Sends the trimmed content in the picked sort, or shows a toast and sends nothing when the
 * content is empty.
 */
package com.eldero.android.product.components.interaction.report.activity;

import android.view.View;

import com.eldero.android.platform.view.ToastHelper;
import com.eldero.android.product.components.interaction.report.model.ReportSortEntity;

/** Sends the written text in the picked sort (none when there is no sort to pick). */
class ReportSendClickListener implements View.OnClickListener {
	final ReportSendActivity owner;

	ReportSendClickListener(ReportSendActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		String content = owner.contentEdit.getText().toString().trim();
		if ("".equals(content)) {
			ToastHelper.getInstance().show("请填写提问内容", owner);
			return;
		}
		String sortId = "";
		int picked = owner.sortSpinner.getSelectedItemPosition();
		// With no sorts, the spinner reports INVALID_POSITION (-1), which this range check
		// rejects, so sortId stays "" and the report goes out without a sort.
		if (picked >= 0 && picked < owner.sortList.size()) {
			sortId = ((ReportSortEntity) owner.sortList.get(picked)).getId();
		}
		owner.reportManager.sendReport(sortId, content, owner.userId);
	}
}
