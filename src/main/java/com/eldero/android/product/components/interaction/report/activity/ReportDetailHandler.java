package com.eldero.android.product.components.interaction.report.activity;

import android.os.Handler;
import android.os.Message;

import com.eldero.android.product.components.interaction.comment.request.CommentRequest;
import com.eldero.android.product.components.interaction.report.model.ReportDataManager;
import com.eldero.android.product.components.interaction.report.model.ReportEntity;

import java.util.ArrayList;

/**
 * Builds the page once the report has come and again with each page of comments: the first page replaces
 * the comments, a further page ("more") joins them. A comment taken at once has the comments reload.
 */
class ReportDetailHandler extends Handler {
	final ReportDetailActivity owner;

	ReportDetailHandler(ReportDetailActivity owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == ReportDataManager.MSG_DETAIL) {
			ReportEntity detail = (ReportEntity) msg.obj;
			owner.detailEntity = detail;
			owner.postTime = detail.getTime();
			owner.detailTime = detail.getReplyTime();
			owner.detailContent = detail.getReplyContent();
			owner.loadDetailPage();
		} else if (msg.what == CommentRequest.LIST_REQUEST) {
			if (owner.hasLoaded) {
				owner.replies.addAll((ArrayList) msg.obj);
			} else {
				owner.replies = (ArrayList) msg.obj;
				owner.hasLoaded = true;
			}
			if (owner.detailEntity != null) {
				owner.loadDetailPage();
			}
		} else if (msg.what == CommentRequest.POST_REQUEST && Boolean.TRUE.equals(msg.obj)) {
			owner.hasLoaded = false;
			owner.commentManager.loadList(owner.reportId, owner.reportType, "0", "2", 0);
		}
	}
}
