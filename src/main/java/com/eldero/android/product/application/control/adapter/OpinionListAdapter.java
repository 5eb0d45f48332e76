/*
 * Shows feedback entries as rows with the author name, a formatted creation time and the content.
 * setItems swaps in a new list and refreshes the display. getView fills new or recycled rows from
 * the entity at that position.
 */
package com.eldero.android.product.application.control.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.net.FileSizeUtils;
import com.eldero.android.platform.net.ViewHolderUtils;
import com.eldero.android.product.application.feedback.entity.OpinionEntity;

import java.util.ArrayList;

public class OpinionListAdapter extends BaseAdapter {
	
	private ArrayList<OpinionEntity> items = new ArrayList<OpinionEntity>();
    private Activity activity;
    
    public OpinionListAdapter(Activity activity, ArrayList<OpinionEntity> items) {
        this.activity = activity;
        this.items = items;
    }
	
	public void setItems(ArrayList<OpinionEntity> items) {
		this.items = items;
		// Needed so the list view redraws; otherwise it keeps showing rows built from the old
		// list.
		notifyDataSetChanged();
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
		 if( convertView == null ){
			 convertView = LayoutInflater.from(activity).inflate(R.layout.product_opinion_list_item, null);
		 }
		 
		 TextView titleText = ViewHolderUtils.get( convertView, R.id.opinionlist_item_title );
		 TextView timeText = ViewHolderUtils.get( convertView, R.id.opinionlist_item_time );
		 TextView contentText = ViewHolderUtils.get( convertView, R.id.opinionlist_item_content );
		 
		 OpinionEntity item = items.get(position);
		 String loginName = item.getLoginName();
		 // A null or empty login name is shown as a fixed guest label instead.
		 loginName = loginName == null || "".equals(loginName) ? "游客" : loginName;
		 String createTime = item.getCreateTime();
		 // When createTime is not empty it must be a decimal long string; a value such as "abc"
		 // makes Long.parseLong throw NumberFormatException during binding.
		 createTime = createTime == null || "".equals(createTime) ? "" : FileSizeUtils.formatTime(Long.parseLong(createTime));
		 
		 titleText.setText(loginName);
		 timeText.setText(createTime);
		 // Two ideographic spaces (U+3000) indent the first line of the content by two full-width
		 // characters.
		 contentText.setText("\u3000\u3000" + item.getContent());
		
	     return convertView;    
	}

	
	
}
