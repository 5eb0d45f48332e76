/*
 * Response callback for loadCards: parses the reply with CardParser and hands the cards to the
 * fragment, or ends its refresh on a parse or network error.
 */
package com.eldero.android.product.components.base.cardInfoList.fragment;

import android.os.Bundle;

import com.eldero.android.platform.net.AppConstants;
import com.eldero.android.platform.net.http.ResponseCallback;
import com.eldero.android.product.components.base.cardInfoList.model.CardParser;

import org.json.JSONException;

/**
 * Shows the cards of a cardinfolist.do reply.
 */
class CardListCallback implements ResponseCallback {

	final CardInfoListFragment owner;

	CardListCallback(CardInfoListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(Bundle bundle, int requestCode) {
		// No activity means the fragment is detached, so the reply is dropped without touching
		// views.
		if (owner.getActivity() == null) {
			return;
		}
		try {
			owner.showCards(CardParser.parse(bundle.getString(AppConstants.KEY_RESULT)));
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
