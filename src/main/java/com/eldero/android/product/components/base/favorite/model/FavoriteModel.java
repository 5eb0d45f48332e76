/*
 * Data access for favourites through xUtils DbUtils. It reads, checks, saves and deletes
 * FavoriteEntity rows keyed by infoId, and binds an article's collect button to them. Each
 * database error is printed and swallowed, so callers get an empty list, false, or no change
 * instead of an exception.
 */
package com.eldero.android.product.components.base.favorite.model;

import android.content.Context;
import android.view.View;

import com.eldero.android.R;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The favourite articles, kept in the app's database.
 */
public class FavoriteModel {

	private DbUtils dbManager;

	public FavoriteModel(Context context) {
		// Opens the app database jmportal.db at schema version 2 with no upgrade listener. Each
		// FavoriteModel opens it through DbUtils.create.
		dbManager = DbUtils.create(context, "jmportal.db", 2, null);
	}

	/** Every favourite, the last kept first. */
	public ArrayList<FavoriteEntity> getAll() {
		ArrayList<FavoriteEntity> list = new ArrayList<FavoriteEntity>();
		try {
			list.addAll(dbManager.findAll(FavoriteEntity.class));
		} catch (DbException e) {
			e.printStackTrace();
		}
		// Reversal flips the stored order, so rows kept as A then B read B, A.
		Collections.reverse(list);
		return list;
	}

	public boolean isFavorite(String infoId) {
		try {
			return dbManager.findFirst(Selector.from(FavoriteEntity.class).where("infoId", "=", infoId)) != null;
		} catch (DbException e) {
			e.printStackTrace();
			return false;
		}
	}

	public void add(FavoriteEntity entity) {
		try {
			dbManager.saveOrUpdate(entity);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	public void remove(String infoId) {
		try {
			dbManager.delete(FavoriteEntity.class, WhereBuilder.b("infoId", "=", infoId));
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows the view as an article's collect button: its art tells whether the article is kept, a tap
	 * keeps or drops it.
	 */
	public void bindCollect(View collectView, String infoId, String resourceId, String title) {
		FavoriteEntity entity = new FavoriteEntity();
		entity.setInfoId(infoId);
		entity.setResourceId(resourceId);
		entity.setTitle(title);
		// The button's art starts from the database state, so an article already kept shows as
		// checked when it is opened again.
		showCollect(collectView, isFavorite(infoId));
		collectView.setVisibility(View.VISIBLE);
		collectView.setOnClickListener(new CollectClickListener(this, entity));
	}

	static void showCollect(View collectView, boolean collected) {
		collectView.setBackgroundResource(collected ? R.drawable.article_collectbtn_checked : R.drawable.article_collectbtn);
	}
}
