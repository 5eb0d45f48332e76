/*
 * Binds news-list entries to rows of the infolist_item layout. The owner supplies a list at
 * construction and can replace it whole through setItems, which also redraws the list view.
 * getCount, getItem and getView all read that current list by position. getView reuses a recycled
 * row when one is offered and finds its four child views through ViewHolderUtils.
 */
package com.eldero.android.product.components.base.infoList.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.net.FileSizeUtils;
import com.eldero.android.platform.net.ImageLoader;
import com.eldero.android.platform.net.ViewHolderUtils;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;

import java.util.ArrayList;

/**
 * Rows of a news list: title, time, source and the first of the article's images (none when it has none).
 */
public class InfoListAdapter extends BaseAdapter {

	private final Activity activity;
	/**
	 * Not final, because setItems swaps in a new list rather than changing this one.
	 */
	private ArrayList<InfoListEntity> items;

	public InfoListAdapter(Activity activity, ArrayList<InfoListEntity> items) {
		this.activity = activity;
		this.items = items;
	}

	public void setItems(ArrayList<InfoListEntity> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an entry's id changes whenever setItems moves it.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		InfoListEntity entity = items.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.infolist_item, parent, false);
		}
		TextView titleText = ViewHolderUtils.get(convertView, R.id.infolist_item_title);
		TextView timeText = ViewHolderUtils.get(convertView, R.id.infolist_item_time);
		TextView sourceText = ViewHolderUtils.get(convertView, R.id.infolist_item_source);
		ImageView image = ViewHolderUtils.get(convertView, R.id.infolist_item_image);
		titleText.setText(entity.getInfotitle());
		String time = entity.getTime();
		// An absent or empty time shows as blank; otherwise the string is parsed as a long and
		// passed to FileSizeUtils.formatTime.
		timeText.setText(time == null || "".equals(time) ? "" : FileSizeUtils.formatTime(Long.parseLong(time)));
		sourceText.setText(entity.getSource());
		// Only the text before the first comma is used: "a.jpg,b.jpg" gives "a.jpg", and an empty
		// imageurl gives "", which hides the image.
		String imageUrl = entity.getImageurl().split(",")[0];
		if ("".equals(imageUrl)) {
			image.setVisibility(View.GONE);
		} else {
			// Visibility is set in both branches because a recycled row may still be hidden from
			// an earlier entry that had no picture.
			image.setVisibility(View.VISIBLE);
			ImageLoader.display(imageUrl, image, null);
		}
		return convertView;
	}
}
