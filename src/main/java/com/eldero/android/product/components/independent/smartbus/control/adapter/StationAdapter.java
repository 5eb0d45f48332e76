/*
 * Shows an array of strings, one per row, in Android's one-line list row.
 */
package com.eldero.android.product.components.independent.smartbus.control.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * One row a name (of a line or a station).
 */
public class StationAdapter extends BaseAdapter {
	private final Context context;
	private String[] names;

	public StationAdapter(Context context, String[] names) {
		this.context = context;
		this.names = names;
	}

	/**
	 * Replaces the whole array and redraws the list; the array must not be null, since getCount
	 * reads its length.
	 */
	public void updateData(String[] names) {
		this.names = names;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return names.length;
	}

	@Override
	public Object getItem(int position) {
		return names[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates a row only when none is recycled; either way its text is reset to the name at
		// this position.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		((TextView) convertView.findViewById(android.R.id.text1)).setText(names[position]);
		return convertView;
	}
}
