/*
 * Adapts a list of SubscribeEntity items for a list view. Each row shows the resource name and an
 * icon loaded by ImageLoader, plus a top marker shown only when topid is non-zero. updateList
 * swaps the whole list and asks the view to redraw.
 */
package com.eldero.android.product.components.base.subscribe.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.net.ImageLoader;
import com.eldero.android.platform.net.ViewHolderUtils;
import com.eldero.android.product.components.base.subscribe.model.SubscribeEntity;

import java.util.ArrayList;

public class MySubscribeAdapter extends BaseAdapter {

	private Context context;
	private ArrayList list = new ArrayList();

	/**
	 * Keeps the caller's list reference, so later changes to that list show up after
	 * notifyDataSetChanged.
	 */
	public MySubscribeAdapter(Context context, ArrayList list) {
		this.context = context;
		this.list = list;
	}

	public void updateList(ArrayList list) {
		this.list = list;
		this.notifyDataSetChanged();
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
		// The id is just the position, so it changes when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SubscribeEntity entity = (SubscribeEntity) this.list.get(position);
		// A recycled row is reused as is, so every field below is set again on each call.
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.subscribe_my_infolist_item, null);
		}
		TextView top = (TextView) ViewHolderUtils.get(convertView,
				R.id.my_subscribe_top);
		TextView title = (TextView) ViewHolderUtils.get(convertView,
				R.id.my_subscribe_title);
		ImageView iconimg = (ImageView) ViewHolderUtils.get(convertView,
				R.id.my_subscribe_icon);

		// Both branches are needed because a recycled row keeps its old visibility. For example,
		// topid 0 gives GONE and topid 5 gives VISIBLE.
		if (entity.getTopid() != 0) {
			top.setVisibility(View.VISIBLE);
		} else {
			top.setVisibility(View.GONE);
		}
		title.setText(entity.getResourceName());
		// Each bind passes a new MyIconLoadListener tied to this adapter.
		ImageLoader.display(entity.getCateimgUrl(), iconimg, new MyIconLoadListener(this));

		return convertView;
	}

}
