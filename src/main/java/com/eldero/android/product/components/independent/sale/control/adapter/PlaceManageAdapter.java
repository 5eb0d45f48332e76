/*
 * Lists saved addresses from OrderDetail items in shop_placemanage_item rows, with fixed labels
 * for name, phone and address. Binding a row whose default flag is set also writes that entry's
 * name, phone, address and postcode into the private "sale" SharedPreferences. The keys are
 * defaultname, defaultphones, defaultplace and defaultpostcode. The stored default is therefore
 * refreshed as a side effect of drawing the list.
 */
package com.eldero.android.product.components.independent.sale.control.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.product.components.independent.sale.model.OrderDetail;

import java.util.ArrayList;

/**
 * Adapter for saved addresses. A defaultFlag equal to "1" marks the default.
 */
public class PlaceManageAdapter extends BaseAdapter {
	private Activity activity;
	private ArrayList items;
	/**
	 * Opened once in the constructor from the given activity, so a null activity throws there.
	 */
	private SharedPreferences prefs;
	
	public PlaceManageAdapter(ArrayList items, Activity activity) {
		this.activity = activity;
		this.items = items;
		prefs = activity.getSharedPreferences("sale", Context.MODE_PRIVATE);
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
		View view = LayoutInflater.from(activity).inflate(R.layout.shop_placemanage_item, null);
		PlaceViewHolder holder = new PlaceViewHolder();
        holder.defaultFlagView = (TextView) view.findViewById(R.id.isdefault);
		holder.nameView = (TextView)view.findViewById(R.id.name);
		holder.phoneView = (TextView)view.findViewById(R.id.phones);
		holder.addressView = (TextView) view.findViewById(R.id.place);
        // Only the exact string "1" shows the default badge. Null or any other value sets it GONE,
        // so it takes no space in the row.
        if("1".equals(((OrderDetail)items.get(position)).getDefaultFlag())){
        	holder.defaultFlagView.setVisibility(View.VISIBLE);
        	// Each key gets its own synchronous commit during binding. If several rows carry the
        	// flag, the values from the last row bound are the ones kept.
        	prefs.edit().putString("defaultname", ((OrderDetail)items.get(position)).getName()).commit();
            prefs.edit().putString("defaultphones", ((OrderDetail)items.get(position)).getPhone()).commit();
            prefs.edit().putString("defaultplace", ((OrderDetail)items.get(position)).getAddress()).commit();
            prefs.edit().putString("defaultpostcode", ((OrderDetail)items.get(position)).getPostcode()).commit();
        }else{
        	holder.defaultFlagView.setVisibility(View.GONE);
        }
        
		holder.nameView.setText("姓  名: "+((OrderDetail)items.get(position)).getName());
		holder.phoneView.setText("电  话: "+((OrderDetail)items.get(position)).getPhone());
		holder.addressView.setText("详细地址: "+((OrderDetail)items.get(position)).getAddress());
		return view;
	}
	
	private class PlaceViewHolder{
		private TextView nameView;
		private TextView addressView ;
		private TextView defaultFlagView;
		private TextView phoneView;
	}
}
