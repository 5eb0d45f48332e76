package com.eldero.android.platform.net.http;

import android.os.Bundle;

/**
 * Answer to an HttpRequest, on the main thread. The bundle holds, under AppConstants.KEY_RESULT,
 * the body on success and AppConstants.ERROR_NET or ERROR_FAIL on error; requestCode is the code
 * the request was sent with.
 */
public interface ResponseCallback {

	void onSuccess(Bundle bundle, int requestCode);

	void onError(Bundle bundle, int requestCode);
}
