package com.eldero.android.product.components.interaction.report.activity;

import android.os.Handler;
import android.os.Message;

import com.eldero.android.platform.view.ToastHelper;
import com.eldero.android.product.components.interaction.report.list.ReportListFragment;
import com.eldero.android.product.components.interaction.report.model.ReportDataManager;

/** A taken report has the list reload when it shows again and closes the send screen. */
class ReportSendHandler extends Handler {
	final ReportSendActivity owner;

	ReportSendHandler(ReportSendActivity owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == ReportDataManager.MSG_SENT) {
			ToastHelper.getInstance().show("提交成功", owner);
			ReportListFragment.reloadOnResume = true;
			owner.finish();
		}
	}
}
