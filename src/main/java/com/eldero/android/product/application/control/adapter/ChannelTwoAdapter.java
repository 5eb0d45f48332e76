/*
 * Binds IndexFrameEntity items to two-column menu rows that show a name and a picture. Row
 * backgrounds alternate by position, and the row matching the static
 * ChannelTwoState.selectedPosition gets a solid selected color. Images load through ImageLoader
 * with a ChannelTwoImageListener.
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
import com.eldero.android.product.application.control.channel.ChannelTwoState;
import com.eldero.android.product.components.base.indexFrame.model.IndexFrameEntity;

import java.util.ArrayList;

/**
 * 两列菜单 左栏栏目适配器
 */
public class ChannelTwoAdapter extends BaseAdapter {
	
	private ArrayList<IndexFrameEntity> items = new ArrayList<IndexFrameEntity>();
    private Context context;
    
    public ChannelTwoAdapter(ArrayList<IndexFrameEntity> items,Context context) {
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
					R.layout.product_left_fragment_two_item, null);
		}
		ImageView pictureImg = ViewHolderUtils.get( convertView, R.id.channel_img );
		TextView titleText = ViewHolderUtils.get( convertView, R.id.channel_title );
		titleText.setText(item.getName());
		ImageLoader.display( item.getFirstPic(),pictureImg, new ChannelTwoImageListener(ChannelTwoAdapter.this));
		//标识选中
		if(ChannelTwoState.selectedPosition!=position){//当前非选中；
		if(position%2 == 0){
			convertView.setBackgroundResource(R.drawable.product_two_column_item_1);
		}
		else{
			convertView.setBackgroundResource(R.drawable.product_two_column_item_2);
		}
		}else{//当前选中
			// Set on every bind, like the other branches, so a recycled row never keeps a stale
			// background.
			convertView.setBackgroundResource(R.color.two_coloum_item_selected);
		}
		return convertView;
	}
}
