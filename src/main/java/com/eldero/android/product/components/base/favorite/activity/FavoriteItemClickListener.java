/*
 * Item click listener that opens a tapped favourite as an article page through
 * WrapFragmentActivity.
 */
package com.eldero.android.product.components.base.favorite.activity;

import android.view.View;
import android.widget.AdapterView;

import com.eldero.android.product.components.ComponentFactory;
import com.eldero.android.product.components.WrapFragmentActivity;
import com.eldero.android.product.components.base.favorite.model.FavoriteEntity;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;

/**
 * Opens the favourite article as its page.
 */
class FavoriteItemClickListener implements AdapterView.OnItemClickListener {
	final FavoriteListActivity owner;

	FavoriteItemClickListener(FavoriteListActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Reads the owner's current list. onResume gives the adapter this same list, so the
		// position matches the row that was tapped.
		FavoriteEntity entity = owner.list.get(position);
		InfoListEntity info = new InfoListEntity();
		// Builds a minimal entity from the kept row: type TYPE_ARTICLE plus the kept id, channel
		// and title.
		info.setType(ComponentFactory.TYPE_ARTICLE);
		info.setId(entity.getInfoId());
		info.setResourceId(entity.getResourceId());
		info.setTitle(entity.getTitle());
		WrapFragmentActivity.start(owner, info);
	}
}
