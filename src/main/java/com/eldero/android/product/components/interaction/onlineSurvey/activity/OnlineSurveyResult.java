/*
 * Lists the results of one survey. initData reads the survey id from the intent, wires a
 * ResultHandler to a SurveyModel and requests the results. The handler replaces results and calls
 * bindAdapter, which puts whatever list is then held onto the ListView. Back finishes the screen
 * with the exit animation.
 */
package com.eldero.android.product.components.interaction.onlineSurvey.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.product.components.interaction.onlineSurvey.adapter.SurveyResultAdapter;
import com.eldero.android.product.components.interaction.onlineSurvey.model.SurveyModel;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

/**
 * 网上调查结果
 * 
 */
@SuppressLint("HandlerLeak")
@ContentView(R.layout.online_survey_result)
public class OnlineSurveyResult extends BaseActivity implements OnClickListener {
	@ViewInject(R.id.top_back_rl)
	private RelativeLayout topBackRl;
	@ViewInject(R.id.top_title_txt)
	private TextView titleText;
	@ViewInject(R.id.top_arrow_back_img)
	private ImageView backArrowImg;

	@ViewInject(R.id.online_result_listview)
	private ListView resultListView;

	private Handler handler;
	private SurveyModel model;
	private SurveyResultAdapter adapter;
	private String surveyId;

	/**
	 * Starts empty and is package-visible because ResultHandler swaps in the list the model
	 * returns.
	 */
	ArrayList results = new ArrayList();

	@Override
	public void initView() {
		super.initView();
		titleText.setText("网上调查");
		backArrowImg.setVisibility(View.VISIBLE);
		topBackRl.setOnClickListener(this);
	}

	@Override
	public void initData() {
		super.initData();
		surveyId = getIntent().getStringExtra("surveyid");
		handler = new ResultHandler(this);
		model = new SurveyModel(this, handler);
		model.requestSurveyResult(surveyId);
	}

	/**
	 * Builds a fresh adapter on each call, not a notifyDataSetChanged, because the handler
	 * replaces results with a different list object.
	 */
	final void bindAdapter() {
		adapter = new SurveyResultAdapter(this, results);
		resultListView.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.top_back_rl) {
			finish();
			// Called right after finish so the exit animation applies to this closing screen.
			overridePendingTransition(0, R.anim.activity_out);
		}
	}
}
