/*
 * Opens the goods page for a tapped row of the recommended list, passing that row's goods id to
 * ShopContent as the "gid" extra.
 */
package com.eldero.android.product.components.independent.sale.control.classify;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.eldero.android.product.components.independent.sale.control.activity.ShopContent;
import com.eldero.android.product.components.independent.sale.data.model.ShopEntity;

/**
 * Opens the recommended goods tapped (row 0 is the list's refresh header).
 */
class RecommendItemClickListener implements AdapterView.OnItemClickListener {

	final ShopRecommendFragment owner;

	RecommendItemClickListener(ShopRecommendFragment owner) {
		this.owner = owner;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(owner.getActivity(), ShopContent.class);
		// Position 1, the first goods row, maps to items index 0; items holds the ShopEntity rows
		// that RecommendHandler adds from each page's fourth list.
		intent.putExtra("gid", ((ShopEntity) owner.items.get(position - 1)).getId());
		owner.startActivity(intent);
	}
}
