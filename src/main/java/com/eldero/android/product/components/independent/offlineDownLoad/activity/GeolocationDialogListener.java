/*
 * Returns a dialog answer to WebView: the positive button allows location for the origin, any
 * other button refuses, and false means the choice is not retained.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

/**
 * 网页定位询问: the user's answer to a page's location request
 */
class GeolocationDialogListener implements DialogInterface.OnClickListener {
	final String origin;
	final GeolocationPermissions.Callback callback;

	GeolocationDialogListener(String origin, GeolocationPermissions.Callback callback) {
		this.origin = origin;
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		callback.invoke(origin, which == DialogInterface.BUTTON_POSITIVE, false);
	}
}
