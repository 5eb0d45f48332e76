package com.eldero.android.product.components.interaction.onlineSurvey.activity;

import android.webkit.WebChromeClient;

/** The survey form's chrome client: the WebView's own handling of the page's dialogs and progress. */
class DetailWebChromeClient extends WebChromeClient {
	final OnlineSurveyDetail detail;

	DetailWebChromeClient(OnlineSurveyDetail detail) {
		this.detail = detail;
	}
}
