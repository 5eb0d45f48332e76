package com.eldero.android.product.components.interaction.report.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.eldero.android.product.components.interaction.report.model.ReportEntity;
import com.eldero.android.product.config.AppConfig;

import java.util.ArrayList;

/**
 * The detail page's "js1": method() for "more" loads the next page of comments while the last page came
 * full; method1() for the video's picture plays the report's video. Called on the page's thread.
 */
class ReportDetailJsInterface {
	final ReportDetailActivity owner;
	final String reportId;
	final String reportType;

	ReportDetailJsInterface(ReportDetailActivity owner, String reportId, String reportType) {
		this.owner = owner;
		this.reportId = reportId;
		this.reportType = reportType;
	}

	@JavascriptInterface
	public void method() {
		ArrayList replies = owner.replies;
		if (replies != null && replies.size() % AppConfig.pageSize == 0) {
			owner.commentManager.loadList(reportId, reportType, "0", "2", replies.size() / AppConfig.pageSize);
		}
	}

	@JavascriptInterface
	public void method1() {
		ReportEntity detail = owner.detailEntity;
		if (detail != null && !"".equals(detail.getVideoUrl())) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.parse(detail.getVideoUrl()), "video/*");
			owner.startActivity(intent);
		}
	}
}
