/*
 * Click listener for the favourites page's back button: a tap finishes FavoriteListActivity.
 */
package com.eldero.android.product.components.base.favorite.activity;

import android.view.View;

/**
 * Closes the favourites.
 */
class FavoriteBackListener implements View.OnClickListener {
	final FavoriteListActivity owner;

	FavoriteBackListener(FavoriteListActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.finish();
	}
}
