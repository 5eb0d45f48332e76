/*
 * Handles a web view's download request by firing an ACTION_VIEW intent for the URL, leaving the
 * file to whichever installed app claims it; the user agent, disposition, MIME type and length are
 * not used.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.eldero.android.platform.view.ToastHelper;

/**
 * A link to a file: hands it to an app that downloads or opens it.
 */
class WebDownloadListener implements DownloadListener {
	final Offline_Webview webview;

	WebDownloadListener(Offline_Webview webview) {
		this.webview = webview;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		try {
			webview.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (ActivityNotFoundException e) {
			// When no installed app accepts the URL, startActivity throws and a toast is shown
			// instead of the activity crashing.
			ToastHelper.getInstance().show("您的手机未安装相关软件，无法预览!", webview);
		}
	}
}
