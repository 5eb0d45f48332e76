/*
 * Records the tapped class's position in the activity's static selection, which the class adapter
 * highlights. It then redraws the class list and the channels of that class.
 */
package com.eldero.android.product.components.base.subscribe.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Selects a class and shows its channels.
 */
class ClassifyItemClickListener implements AdapterView.OnItemClickListener {
	final SubscribeListActivity owner;

	ClassifyItemClickListener(SubscribeListActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		SubscribeListActivity.selectedClassifyIndex = position;
		owner.showClassify();
	}
}
