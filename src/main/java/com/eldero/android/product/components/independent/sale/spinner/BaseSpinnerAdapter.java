/*
 * Base adapter for spinner-style lists that holds arbitrary objects and shows each one's toString
 * in a spiner_item_layout row. Rows are reused through a SpinnerViewHolder kept in the view tag.
 * The nested OnSpinnerItemSelectedListener carries a chosen position back to callers.
 */
package com.eldero.android.product.components.independent.sale.spinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldero.android.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSpinnerAdapter extends BaseAdapter {

	/**
	 * Starts empty, so getCount returns 0 before setItems is called.
	 */
	private List items = new ArrayList();

	private LayoutInflater inflater;
	public BaseSpinnerAdapter(Context context) {
		initInflater(context);
	}

	/**
	 * Stores the caller's list itself, not a copy, so later changes to that list show up after
	 * notifyDataSetChanged.
	 */
	public void setItems(List items, int index) {


		this.items = items;
		if (index < 0) {
			index = 0;
		}
		if (index >= this.items.size()) {
			index = this.items.size() - 1;
		}

	}


	private void initInflater(Context context) {
		inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public int getCount() {

		return this.items.size();
	}

	@Override
	public Object getItem(int position) {

		return this.items.get(position).toString();
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		SpinnerViewHolder holder = null;
		// Builds a row and holder only when no recycled view is passed in. Otherwise it reuses the
		// holder stored in the view's tag.
		if (view == null) {
			view = inflater.inflate(R.layout.spiner_item_layout, null);

			holder = new SpinnerViewHolder();
			holder.textView = (TextView) view.findViewById(R.id.textView);
			holder.divider = view.findViewById(R.id.view1);
			view.setTag(holder);

		}
		else {
			holder = (SpinnerViewHolder) view.getTag();
		}

		Object object = getItem(position);
		holder.textView.setText(object.toString());

		return view;
	}

	public static class SpinnerViewHolder {
		public TextView textView;

		public View divider;
	}

	public interface OnSpinnerItemSelectedListener {

		public void onItemSelected(int position);
	}


}
