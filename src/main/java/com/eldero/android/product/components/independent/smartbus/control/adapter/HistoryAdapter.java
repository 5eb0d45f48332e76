/*
 * Shows a list of SearchHistoryItem objects in Android's two-line list row, the name on top and
 * the time below.
 */
package com.eldero.android.product.components.independent.smartbus.control.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldero.android.product.components.independent.smartbus.model.entity.SearchHistoryItem;

import java.util.ArrayList;

/**
 * One row a SearchHistoryItem: its name, under it its time (empty for a suggestion).
 */
public class HistoryAdapter extends BaseAdapter {
	private final ArrayList items;
	private final Context context;

	public HistoryAdapter(ArrayList items, Context context) {
		// The list is kept by reference, so the owner's later changes show once
		// notifyDataSetChanged is called.
		this.items = items;
		this.context = context;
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
		// The position serves as the id, so ids follow rows, not items.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused and only a missing one is inflated; every element must be a
		// SearchHistoryItem or the cast below fails.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
		}
		SearchHistoryItem item = (SearchHistoryItem) items.get(position);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(item.getName());
		((TextView) convertView.findViewById(android.R.id.text2)).setText(item.getTime());
		return convertView;
	}
}
