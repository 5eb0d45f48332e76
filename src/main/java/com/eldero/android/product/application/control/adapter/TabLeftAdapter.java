/*
 * Binds IndexFrameEntity items to left-column tab rows that show a name and a picture, with no
 * selection highlight. Views are inflated only when no recycled view is offered. Images load
 * asynchronously through ImageLoader and reach the row through a TabLeftImageListener.
 */
package com.eldero.android.product.application.control.adapter;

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
import com.eldero.android.product.components.base.indexFrame.model.IndexFrameEntity;

import java.util.ArrayList;

/**
 * 左边栏位适配器
 */
public class TabLeftAdapter extends BaseAdapter {
	
	private ArrayList<IndexFrameEntity> items = new ArrayList<IndexFrameEntity>();
    private Context context;
    
    public TabLeftAdapter(ArrayList<IndexFrameEntity> items,Context context) {
    	// Holds the caller's list by reference; an empty list gives a count of 0 and no rows.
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IndexFrameEntity item = items.get(position);

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.product_tab_left_item, null);
		}
		ImageView pictureImg = ViewHolderUtils.get( convertView, R.id.channel_img );
		TextView titleText = ViewHolderUtils.get( convertView, R.id.channel_title );
		titleText.setText(item.getName());
		// The title appears at once, and the picture arrives later, when the listener receives the
		// loaded bitmap.
		ImageLoader.display( item.getFirstPic(),pictureImg, new TabLeftImageListener(TabLeftAdapter.this));
		
		return convertView;
	}
}
