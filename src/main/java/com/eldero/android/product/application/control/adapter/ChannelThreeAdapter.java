/*
 * Binds IndexFrameEntity items to cells that each show the item's name and its first picture, with
 * no selection state. New cells are inflated only when no recycled view is offered. Images load
 * asynchronously through ImageLoader and reach the cell through a ChannelThreeImageListener.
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
 * 三列菜单适配器
 */
public class ChannelThreeAdapter extends BaseAdapter {
	
	private ArrayList<IndexFrameEntity> items = new ArrayList<IndexFrameEntity>();
    private Context context;
    
    public ChannelThreeAdapter(ArrayList<IndexFrameEntity> items,Context context) {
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
		 // A position at or beyond the list size would throw from items.get; the list view asks
		 // only for positions below getCount.
		 final IndexFrameEntity item = items.get(position);
		 if( convertView == null ){
			 convertView = LayoutInflater.from(context).inflate(R.layout.product_left_fragment_three_item, null);
		 }
		 
		 ImageView pictureImg = ViewHolderUtils.get( convertView, R.id.channel_img );
		 TextView titleText = ViewHolderUtils.get( convertView, R.id.channel_title );
		 titleText.setText(item.getName());
		 // Every bind starts a new load with a new listener, so a recycled cell is asked to show
		 // its new item's picture.
		 ImageLoader.display( item.getFirstPic(),pictureImg, new ChannelThreeImageListener(ChannelThreeAdapter.this));

	     return convertView;    
	}
}
