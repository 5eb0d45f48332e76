package com.eldero.android.platform.net.http;

import android.os.Bundle;

/** Hands a finished request's bundle to its callback, on the thread that runs it. */
class ResponseDelivery implements Runnable {

	final ResponseCallback callback;
	final Bundle bundle;
	final int requestCode;
	final boolean success;

	ResponseDelivery(ResponseCallback callback, Bundle bundle, int requestCode, boolean success) {
		this.callback = callback;
		this.bundle = bundle;
		this.requestCode = requestCode;
		this.success = success;
	}

	@Override
	public void run() {
		if (success) {
			callback.onSuccess(bundle, requestCode);
		} else {
			callback.onError(bundle, requestCode);
		}
	}
}
