/*
 * Response callback for an article request. It passes the reply to
 * InfoContentFragment.showContent, or shows the load-failed toast on a network or JSON error.
 */
package com.eldero.android.product.components.base.infoContent;

import android.os.Bundle;

import com.eldero.android.platform.net.AppConstants;
import com.eldero.android.platform.net.http.ResponseCallback;

import org.json.JSONException;

/**
 * Shows the article of an infocontent.do reply.
 */
class InfoContentCallback implements ResponseCallback {

	final InfoContentFragment owner;

	InfoContentCallback(InfoContentFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(Bundle bundle, int requestCode) {
		// A detached fragment has no activity or view to fill, so the reply is dropped.
		if (owner.getActivity() == null) {
			return;
		}
		try {
			owner.showContent(bundle.getString(AppConstants.KEY_RESULT));
		} catch (JSONException e) {
			owner.showLoadFailed();
		}
	}

	@Override
	public void onError(Bundle bundle, int requestCode) {
		if (owner.getActivity() != null) {
			owner.showLoadFailed();
		}
	}
}
