/*
 * Lists SubscribeClassifyEntity class names for a list view. It colors the row at
 * SubscribeListActivity.selectedClassifyIndex with top_bg_color and every other row grey. The
 * selection lives in that static field, so after changing it the caller must call
 * notifyDataSetChanged or updateList before the colors update.
 */
package com.eldero.android.product.components.base.subscribe.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.net.ViewHolderUtils;
import com.eldero.android.product.components.base.subscribe.activity.SubscribeListActivity;
import com.eldero.android.product.components.base.subscribe.model.SubscribeClassifyEntity;

import java.util.ArrayList;

public class SubscribeClassifyAdapter extends BaseAdapter {

	private Context context;
	private ArrayList list = new ArrayList();

	/**
	 * The caller's list reference is kept, and updateList replaces it.
	 */
	public SubscribeClassifyAdapter(Context context, ArrayList list) {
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
		// The id is the position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SubscribeClassifyEntity entity = (SubscribeClassifyEntity) this.list
				.get(position);
		// Recycled rows keep their old text and color, so both are set on every call.
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.subscribe_classify_item, null);
		}
		TextView title = (TextView) ViewHolderUtils.get(convertView,
				R.id.classify_item_title);
		title.setText(entity.getClassname());
		// For example, if selectedClassifyIndex is 2, only position 2 gets the theme color and the
		// rest get #999999.
		if (SubscribeListActivity.selectedClassifyIndex == position) {// 选中
			title.setTextColor(context.getResources().getColor(
					R.color.top_bg_color));
		} else {
			title.setTextColor(Color.parseColor("#999999"));
		}
		return convertView;
	}

}
