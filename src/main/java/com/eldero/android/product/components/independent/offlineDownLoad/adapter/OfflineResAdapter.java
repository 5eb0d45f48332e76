/*
 * Shows downloadable resources as rows with a name and an on or off icon chosen from the item's
 * state. Every call inflates a new row and ignores convertView, so no row is reused and the holder
 * built each time is never stored.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.product.components.independent.offlineDownLoad.util.entity.DownloadEntity;

import java.util.ArrayList;

public class OfflineResAdapter extends BaseAdapter{
	/**
	 * 声明变量
	 */
	private Activity activity;
	private ArrayList items;
	/**
	 * Overwritten on each getView call, so it only holds the item bound last.
	 */
	private DownloadEntity item;

	/**
	 * 初始化数据
	 * @param items
	 * @param activity
	 */
	public OfflineResAdapter(ArrayList items, Activity activity) {
		this.activity = activity;
		this.items = items;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		item = (DownloadEntity) items.get(position);
		holder = new ViewHolder();
		convertView = LayoutInflater.from(activity).inflate(R.layout.offline_list_item, null);
		holder.bgView = (RelativeLayout) convertView.findViewById(R.id.offline_item_bg);
		holder.resNameView = (TextView) convertView.findViewById(R.id.offline_item_resname);
		holder.choiceView = (ImageView) convertView.findViewById(R.id.offline_item_choice);
		holder.resNameView.setText(item.getResName());
		// Only a state of exactly "1" shows the on icon. Any other value, null included, shows the
		// off icon, because equals is called on the literal.
		if("1".equals(item.getState())){
			holder.choiceView.setBackgroundResource(R.drawable.offline_on);
		}else{
			holder.choiceView.setBackgroundResource(R.drawable.offline_off);
		}
		
		return convertView;
	}
	/**
	 * holder类
	 */
	private class ViewHolder{
		private RelativeLayout bgView;
		private TextView resNameView;
		private ImageView choiceView;
	}
}
