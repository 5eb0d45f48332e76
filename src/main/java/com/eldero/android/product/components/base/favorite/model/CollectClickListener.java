package com.eldero.android.product.components.base.favorite.model;

import android.view.View;

/**
 * The article's collect button: keeps the article as a favourite, or drops it when kept.
 */
class CollectClickListener implements View.OnClickListener {
	final FavoriteModel model;
	final FavoriteEntity entity;

	CollectClickListener(FavoriteModel model, FavoriteEntity entity) {
		this.model = model;
		this.entity = entity;
	}

	@Override
	public void onClick(View v) {
		boolean collected = model.isFavorite(entity.getInfoId());
		if (collected) {
			model.remove(entity.getInfoId());
		} else {
			entity.setTime(System.currentTimeMillis());
			model.add(entity);
		}
		FavoriteModel.showCollect(v, !collected);
	}
}
