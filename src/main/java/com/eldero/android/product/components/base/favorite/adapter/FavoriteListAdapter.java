/*
 * List adapter over a list of FavoriteEntity rows. Each row shows the title and the kept time,
 * formatted by FileSizeUtils.formatTime.
 */
package com.eldero.android.product.components.base.favorite.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.net.FileSizeUtils;
import com.eldero.android.platform.net.ViewHolderUtils;
import com.eldero.android.product.components.base.favorite.model.FavoriteEntity;

import java.util.ArrayList;

/**
 * The favourite articles: title and when each was kept.
 */
public class FavoriteListAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<FavoriteEntity> list;

	public FavoriteListAdapter(Context context, ArrayList<FavoriteEntity> list) {
		this.context = context;
		this.list = list;
	}

	/**
	 * Swaps in the new list by reference and redraws; the caller's list is used as it is, not
	 * copied.
	 */
	public void updateList(ArrayList<FavoriteEntity> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so no favourite has a stable id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates a row only when none is recycled. A recycled row is refilled below, so every
		// field must be set on each call.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.favorite_list_item, null);
		}
		TextView title = ViewHolderUtils.get(convertView, R.id.favorite_item_title);
		TextView time = ViewHolderUtils.get(convertView, R.id.favorite_item_time);
		FavoriteEntity entity = list.get(position);
		title.setText(entity.getTitle());
		time.setText(FileSizeUtils.formatTime(entity.getTime()));
		return convertView;
	}
}
