/*
 * Click listener for one image of a card pager. A tap opens the article it was built with in
 * WrapFragmentActivity, which is started from the adapter's activity.
 */
package com.eldero.android.product.components.base.cardInfoList.adapter;

import android.view.View;

import com.eldero.android.product.components.WrapFragmentActivity;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;

/**
 * Opens the article of a tapped pager image.
 */
class PagerImageClickListener implements View.OnClickListener {

	final CardPagerAdapter adapter;
	final InfoListEntity entity;

	PagerImageClickListener(CardPagerAdapter adapter, InfoListEntity entity) {
		this.adapter = adapter;
		this.entity = entity;
	}

	@Override
	public void onClick(View v) {
		WrapFragmentActivity.start(adapter.activity, entity);
	}
}
