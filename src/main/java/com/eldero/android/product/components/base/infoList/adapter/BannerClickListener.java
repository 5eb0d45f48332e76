/*
 * Click listener for one banner page: a tap opens that page's entry in WrapFragmentActivity,
 * started from the adapter's context.
 */
package com.eldero.android.product.components.base.infoList.adapter;

import android.view.View;

import com.eldero.android.product.components.WrapFragmentActivity;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;

/**
 * Opens a banner page's entry.
 */
class BannerClickListener implements View.OnClickListener {

	final BannerPagerAdapter adapter;
	/**
	 * One listener is made per page, holding the entry shown on it.
	 */
	final InfoListEntity entity;

	BannerClickListener(BannerPagerAdapter adapter, InfoListEntity entity) {
		this.adapter = adapter;
		this.entity = entity;
	}

	@Override
	public void onClick(View v) {
		WrapFragmentActivity.start(adapter.context, entity);
	}
}
