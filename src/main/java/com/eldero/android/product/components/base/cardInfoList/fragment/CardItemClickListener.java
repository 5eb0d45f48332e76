package com.eldero.android.product.components.base.cardInfoList.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.eldero.android.product.components.WrapFragmentActivity;
import com.eldero.android.product.components.base.cardInfoList.model.CardItem;

/**
 * Opens the article of a tapped card; a pager card's images open their own.
 */
class CardItemClickListener implements AdapterView.OnItemClickListener {

	final CardInfoListFragment owner;

	CardItemClickListener(CardInfoListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list's header row holds no card.
		Object item = parent.getItemAtPosition(position);
		if (item instanceof CardItem) {
			WrapFragmentActivity.start(owner.getActivity(), ((CardItem) item).getInfo());
		}
	}
}
