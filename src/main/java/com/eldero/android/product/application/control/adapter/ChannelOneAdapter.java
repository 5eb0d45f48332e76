/*
 * Binds a list of IndexFrameEntity items to rows that show a title and an image. The row whose
 * index equals the static ChannelOneState.selectedPosition gets a highlight color. Each row image
 * loads through ImageLoader with a ChannelOneImageListener, which puts the loaded bitmap into the
 * view.
 */
package com.eldero.android.product.application.control.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.net.ImageLoader;
import com.eldero.android.platform.net.ViewHolderUtils;
import com.eldero.android.product.application.control.channel.ChannelOneState;
import com.eldero.android.product.components.base.indexFrame.model.IndexFrameEntity;

import java.util.ArrayList;

/**
 * 左栏栏目适配器
 */
public class ChannelOneAdapter extends BaseAdapter {
	
	private ArrayList<IndexFrameEntity> items = new ArrayList<IndexFrameEntity>();
    private Context context;
    
    public ChannelOneAdapter(ArrayList<IndexFrameEntity> items,Context context) {
    	// Keeps the caller's list itself, not a copy, so later changes to that list show up only
    	// when the list view rebinds.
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
		// The position doubles as the id, so an item's id changes if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IndexFrameEntity item = items.get(position);

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.product_left_fragment_one_item, null);
		}
		 RelativeLayout rl =  ViewHolderUtils.get( convertView, R.id.item_rl);
		ImageView pictureImg = ViewHolderUtils.get( convertView, R.id.channel_img );
		TextView titleText = ViewHolderUtils.get( convertView, R.id.channel_title );
		titleText.setText(item.getName());
		ImageLoader.display( item.getFirstPic(),pictureImg, new ChannelOneImageListener(ChannelOneAdapter.this));
		
		// Both branches set a background because rows are recycled; without the transparent
		// branch, a reused row that was once selected would keep the highlight.
		if(ChannelOneState.selectedPosition!=position){//当前非选中；
			rl.setBackgroundResource(R.color.transparent);
		}else{//当前选中
			rl.setBackgroundResource(R.color.one_coloum_item_selected);
		}
		return convertView;
	}
}
