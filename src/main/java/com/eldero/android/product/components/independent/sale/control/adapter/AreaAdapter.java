/*
 * Shows area names from AreaEntity items, inflating a new spinner_item row on every getView call.
 * The caller passes the list, a preselected index and a selectFirst switch. When selectFirst is
 * on, the first getView call shows the entry at selectedIndex in place of the requested position
 * and then sets initialized. After that, every row shows its own entry. When the switch is off,
 * rows always show their own position.
 */
package com.eldero.android.product.components.independent.sale.control.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.product.components.independent.sale.data.model.AreaEntity;

import java.util.ArrayList;

public class AreaAdapter extends BaseAdapter {

	

	/**
	 * Set only by the first selectFirst-mode bind and never cleared, so the preselected entry
	 * replaces one getView result per adapter.
	 */
	private boolean initialized = false;
	private int selectedIndex;
	private Activity activity;
	private ArrayList items;
	private boolean selectFirst ;
	

	/**
	 * Items must be AreaEntity objects, or the casts in getView throw ClassCastException. With
	 * selectFirst true, selectedIndex must be within the list: index 5 in a three-item list throws
	 * IndexOutOfBoundsException on the first bind.
	 */
	public AreaAdapter(ArrayList items,int selectedIndex, Activity activity, boolean selectFirst) {
		this.activity = activity;
		this.items = items;
		this.selectedIndex = selectedIndex;
		this.selectFirst = selectFirst;
	}

	@Override
	public int getCount() {

		return this.items.size();
	}

	@Override
	public Object getItem(int position) {

		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = LayoutInflater.from(activity).inflate(R.layout.spinner_item, null);
		AreaViewHolder holder = new AreaViewHolder();
		holder.areaText = (TextView) view.findViewById(R.id.area);
		
		if (initialized) {
			holder.areaText.setText(((AreaEntity)this.items.get(position)).getName());
			Log.i("fpp123", "===isupdatetrue===" + ((AreaEntity)this.items.get(position)).getName());
		} else {
			if (selectFirst) {
				// the first bound row shows the preselected entry
				holder.areaText.setText(((AreaEntity)this.items.get(selectedIndex)).getName());
				Log.i("fpp123", "===isupdatefirst===" + ((AreaEntity)this.items.get(selectedIndex)).getName());
				initialized = true;
			} else {
				holder.areaText.setText(((AreaEntity)this.items.get(position)).getName());
				Log.i("fpp123", "===isupdatetrue==false=" + ((AreaEntity)this.items.get(position)).getName());
			}
		}

		view.setTag(holder);

		return view;
	}
	
	private class AreaViewHolder {

		private TextView areaText;

	}
}
