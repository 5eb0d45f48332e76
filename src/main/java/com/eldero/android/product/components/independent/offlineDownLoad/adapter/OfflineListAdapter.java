/*
 * Binds downloaded resources to rows that show a name, a time and a picture that ImageLoader
 * fetches with an OfflineImageCallback built on this adapter. A ViewHolder stored as the row's tag
 * keeps the view lookups, so recycled rows skip findViewById.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.net.ImageLoader;
import com.eldero.android.product.components.independent.offlineDownLoad.util.entity.DownloadEntity;

import java.util.ArrayList;

public class OfflineListAdapter extends BaseAdapter {

	/**
	 * 声明变量
	 */
	private Activity activity;
	/**
	 * Every element must be a DownloadEntity, because getView casts it.
	 */
	private ArrayList items;

	/**
	 * 初始化数据
	 * 
	 * @param items
	 * @param activity
	 */
	public OfflineListAdapter(ArrayList items, Activity activity) {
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
		final DownloadEntity content = (DownloadEntity) items.get(position);
		// This fresh holder is used only when the row is new; a recycled row swaps it for the
		// holder stored in its tag.
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.offline_mylist_item, null);
			holder.imageView = (ImageView) convertView.findViewById(R.id.infolist_item_image);
			holder.imgView = (ImageView) convertView.findViewById(R.id.infolist_item_img);
			holder.titleView = (TextView) convertView.findViewById(R.id.infolist_item_title);
			holder.timeView = (TextView) convertView.findViewById(R.id.infolist_item_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.titleView.setText(content.getResName());
		holder.timeView.setText(content.getResTime());
		ImageLoader.display(content.getResPic(), holder.imageView, new OfflineImageCallback(OfflineListAdapter.this));
		// The second image view is hidden on every bind, so no row shows it.
		holder.imgView.setVisibility(View.GONE);
		return convertView;
	}

	/**
	 * holder类
	 */
	private class ViewHolder {
		private ImageView imageView;
		private TextView titleView;
		private TextView timeView;
		private ImageView imgView;
	}
}
