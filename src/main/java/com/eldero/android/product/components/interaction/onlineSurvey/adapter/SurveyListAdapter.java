/*
 * Shows survey entries in a list, one row per element of the given list, with the survey title and
 * its start and end times. The adapter keeps the caller's list itself and reads from it on every
 * call. The position serves as the item id.
 */
package com.eldero.android.product.components.interaction.onlineSurvey.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.product.components.interaction.onlineSurvey.model.SurveyItem;

import java.util.ArrayList;

public class SurveyListAdapter extends BaseAdapter{

	
	private Activity activity;
	private ArrayList items;

	public SurveyListAdapter(Activity activity,ArrayList items){
		super();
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
		// Each call inflates a fresh row from online_survey_list_item and fills it, without
		// reusing convertView.
		View v = LayoutInflater.from(activity).inflate(
				R.layout.online_survey_list_item, null);
		ViewHolder holder = new ViewHolder();
		holder.titleText = (TextView) v
				.findViewById(R.id.online_item_title);
		holder.timeText = (TextView) v.findViewById(R.id.online_time);
		// Every element must be a SurveyItem, or this cast throws. The time line reads "调查时间:"
		// followed by the start and end joined by "——".
		SurveyItem item = (SurveyItem) items.get(position);
		holder.titleText.setText(item.getTitle());
		holder.timeText.setText("调查时间:" + item.getStartTime() + "——" + item.getEndTime());
		return v;
	}

	private class ViewHolder {
		private TextView titleText;
		private TextView timeText;
	}
}
