/*
 * Item-click listener for the news list that opens the tapped entry through WrapFragmentActivity,
 * using the owning fragment's activity as the context.
 */
package com.eldero.android.product.components.base.infoList.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.eldero.android.product.components.WrapFragmentActivity;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;

/**
 * Opens the tapped article.
 */
class InfoItemClickListener implements AdapterView.OnItemClickListener {

	final InfoListFragment owner;

	InfoItemClickListener(InfoListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list's header and footer rows hold no entry.
		Object item = parent.getItemAtPosition(position);
		// The position is resolved through the AdapterView, so it still lands on the right entry
		// when header rows shift positions.
		if (item instanceof InfoListEntity) {
			WrapFragmentActivity.start(owner.getActivity(), (InfoListEntity) item);
		}
	}
}
