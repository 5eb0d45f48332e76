/*
 * Shows survey results, one row per SurveyQuestion, each with the question title and one numbered
 * progress bar per option. Each bar is sized by that option's share of the question's total votes.
 * getView reuses or inflates the row and hands the options and total to addResultBars, which
 * rebuilds the bars each time. The row types set position 1 apart from all other positions,
 * although both types inflate the same layout and are bound the same way.
 */
package com.eldero.android.product.components.interaction.onlineSurvey.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.net.ViewHolderUtils;
import com.eldero.android.product.components.interaction.onlineSurvey.model.SurveyOption;
import com.eldero.android.product.components.interaction.onlineSurvey.model.SurveyQuestion;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class SurveyResultAdapter extends BaseAdapter{

	private Activity activity;
	/**
	 * The constructor replaces this with the caller's list, whose elements must be SurveyQuestion
	 * objects.
	 */
	private ArrayList items = new ArrayList();// 数据源
	private int VIEW_TYPE_A = 0;
	private int VIEW_TYPE_B = 1;

	public SurveyResultAdapter(Activity activity,ArrayList items){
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

	// Type View
	@Override
	public int getItemViewType(int position) {
		// Only position 1 gets VIEW_TYPE_B, so its row is recycled only for that position and
		// stays out of the pool the other rows share.
		if (position == 0)
			return VIEW_TYPE_A;
		else if (position == 1)
			return VIEW_TYPE_B;
		else
			return VIEW_TYPE_A;
	}

	// 返回 TYPE 的总数
	@Override
	public int getViewTypeCount() {
		// This must cover both values getItemViewType returns, since every type must be below this
		// count.
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		SurveyQuestion qu = (SurveyQuestion) items.get(position);

		switch (getItemViewType(position)) {
		case 0:
			// A row is inflated only when the list has no view of this type to reuse.
			if (v == null) {
				v = LayoutInflater.from(activity).inflate(
						R.layout.online_survey_result_item, null);
			}
			LinearLayout lay1 = ViewHolderUtils.get(v,
					R.id.result_linear);
			TextView title1 = ViewHolderUtils.get(v, R.id.title_txt);
			title1.setText(qu.getTitle());
			addResultBars(lay1, qu.getOptions(),qu.getTotalCount());
			break;

		case 1:
			if (v == null) {
				v = LayoutInflater.from(activity).inflate(
						R.layout.online_survey_result_item, null);
			}
			LinearLayout lay2 = ViewHolderUtils.get(v,
					R.id.result_linear);
			TextView title2 = ViewHolderUtils.get(v, R.id.title_txt);
			title2.setText(qu.getTitle());
			addResultBars(lay2, qu.getOptions(),qu.getTotalCount());
			break;
		}
		return v;
	}
	/**
	 * total is the question's total vote count, the divisor for each option's share.
	 */
	private void addResultBars(LinearLayout layout,
			ArrayList options,double total) {
		// Keeps one decimal and drops a leading zero. For example, 1 of 3 votes gives "33.3", and
		// 1 of 250 gives ".4", which parseDouble still reads as 0.4. US symbols keep the point and the
		// digits that parseDouble reads in every language.
		DecimalFormat df = new DecimalFormat("##.0", new DecimalFormatSymbols(Locale.US));
		// A recycled row drops the bars of the question it showed before.
		layout.removeAllViews();
		for (int i = 0; i < options.size(); i++) {
			// Options must be SurveyOption objects. Each one gets its own inflated bar, numbered
			// from 1 in its title, for example "1、" before the first option.
			SurveyOption option = (SurveyOption) options.get(i);
			View progressBar = LayoutInflater.from(activity).inflate(
					R.layout.online_survey_result_progressbar, null);
			TextView result_title = (TextView) progressBar.findViewById(R.id.result_title);
			result_title.setText((i+1)+"、"+option.getTitle());
			// A total of 0 (no votes yet) shows empty bars: the division would give NaN or infinity,
			// which DecimalFormat may write as symbols that Double.parseDouble rejects.
			String scale=df.format(total == 0 ? 0 : ((option.getVoteCount())/total)*100);
			ProgressBar pb = (ProgressBar) progressBar.findViewById(R.id.online_result_pb);
			// The first five options get style1 to style5, and every later option gets style6.
			// Each new drawable takes the old one's bounds so that it draws in the same area.
			if(i==0) {
				Drawable drawable = activity
						.getResources().getDrawable(
								R.drawable.onlinesurvey_seekbar_style1);
				drawable.setBounds(pb.getProgressDrawable()
						.getBounds());
				pb.setProgressDrawable(drawable);
			} else if(i==1) {
				Drawable drawable = activity
						.getResources().getDrawable(
								R.drawable.onlinesurvey_seekbar_style2);
				drawable.setBounds(pb.getProgressDrawable()
						.getBounds());
				pb.setProgressDrawable(drawable);
			} else if(i==2) {
				Drawable drawable = activity
						.getResources().getDrawable(
								R.drawable.onlinesurvey_seekbar_style3);
				drawable.setBounds(pb.getProgressDrawable()
						.getBounds());
				pb.setProgressDrawable(drawable);
			} else if(i==3) {
				Drawable drawable = activity
						.getResources().getDrawable(
								R.drawable.onlinesurvey_seekbar_style4);
				drawable.setBounds(pb.getProgressDrawable()
						.getBounds());
				pb.setProgressDrawable(drawable);
			} else if(i==4) {
				Drawable drawable = activity
						.getResources().getDrawable(
								R.drawable.onlinesurvey_seekbar_style5);
				drawable.setBounds(pb.getProgressDrawable()
						.getBounds());
				pb.setProgressDrawable(drawable);
			} else {
				Drawable drawable = activity
						.getResources().getDrawable(
								R.drawable.onlinesurvey_seekbar_style6);
				drawable.setBounds(pb.getProgressDrawable()
						.getBounds());
				pb.setProgressDrawable(drawable);
			}
			// The progress is the percentage times ten, so 2 of 8 votes formats as "25.0" and sets
			// 250, which keeps the one decimal as an integer step.
			pb.setProgress((int)(Double.parseDouble(scale)*10));
			layout.addView(progressBar);
		}
	}
}
