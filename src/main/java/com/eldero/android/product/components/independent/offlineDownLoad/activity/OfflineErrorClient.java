/*
 * Gives Offline_Webview's inner ErrorWebViewClient its enclosing activity; webview.super() passes
 * that activity to the superclass constructor.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

/**
 * 网页阅读
 */
class OfflineErrorClient extends Offline_Webview.ErrorWebViewClient {
	final Offline_Webview webview;
	OfflineErrorClient(Offline_Webview webview){
		webview.super();
		this.webview = webview;
	}
}
