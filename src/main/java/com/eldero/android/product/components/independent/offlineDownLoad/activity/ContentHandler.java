/*
 * Receives the content-load result on the handler's looper for Offline_SingleContent. Any message
 * hides the progress bar. A 101 message carries text to show, and AppConfig.requestFailedCode
 * swaps the web view for the no-data layout.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.eldero.android.product.config.AppConfig;

/**
 * 内容加载结果处理
 */
class ContentHandler extends Handler {
	final Offline_SingleContent content;
	ContentHandler(Offline_SingleContent content){
		this.content = content;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		content.progressBar.setVisibility(View.GONE);
		if (msg.what == 101) {
			// msg.obj must be a String here; the text is kept in extraText and also shown.
			content.extraText = (String) msg.obj;
			content.showContent(content.extraText);
		} else if (msg.what == AppConfig.requestFailedCode) {
			content.webView.setVisibility(View.GONE);
			content.noDataLayout.setVisibility(View.VISIBLE);
		}
	}
}
