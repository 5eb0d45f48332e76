/*
 * Stores the trimmed text of the box as the fragment's keyword before asking the list view to
 * refresh, so the reload sees the new keyword.
 */
package com.eldero.android.product.components.base.infoList.fragment;

import android.view.View;

/**
 * Searches for the keyword typed in the box.
 */
class SearchClickListener implements View.OnClickListener {

	final InfoListFragment owner;

	SearchClickListener(InfoListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.keyword = owner.keywordText.getText().toString().trim();
		owner.listView.startRefresh();
	}
}
