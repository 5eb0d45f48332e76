/*
 * Gives Offline_Webview's inner ProgressChromeClient its enclosing activity; webview.super()
 * passes that activity to the superclass constructor.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

/**
 * 网页阅读
 */
class OfflineProgressClient extends Offline_Webview.ProgressChromeClient {
	final Offline_Webview webview;
	OfflineProgressClient(Offline_Webview webview){
		webview.super();
		this.webview = webview;
	}
}
