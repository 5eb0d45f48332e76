/*
 * Shows a paged, pull-to-refresh list of surveys. onCreateView injects the views, sets up the top
 * bar for its host, and then initData wires a ListHandler to a SurveyModel and loads the first
 * page. Refresh and load-more set the refreshing, loadingMore and pageNo state and call
 * requestPage. When a reply arrives, ListHandler calls showPage, which clears the list on a
 * refresh and then appends the model's page for pageNo. Tapping a row opens the survey form or its
 * results, chosen by the item's state and submitted flag.
 */
package com.eldero.android.product.components.interaction.onlineSurvey.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.eldero.android.product.components.interaction.onlineSurvey.adapter.SurveyListAdapter;
import com.eldero.android.product.components.interaction.onlineSurvey.model.SurveyItem;
import com.eldero.android.product.components.interaction.onlineSurvey.model.SurveyModel;
import com.eldero.android.product.config.AppConfig;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

/**
 * 网上调查列表
 * 
 */
@SuppressLint("HandlerLeak")
public class SurveyListFragment extends Fragment implements View.OnClickListener,
		AdapterView.OnItemClickListener, SingleLayoutListView.OnLoadMoreListener,
		SingleLayoutListView.OnRefreshListener {
	private View rootView;
	private View headerView;
	@ViewInject(R.id.top_rl)
	public RelativeLayout topRl;
	@ViewInject(R.id.top_back_rl)
	private RelativeLayout topBackRl;
	@ViewInject(R.id.top_back_img)
	private ImageView backImg;
	@ViewInject(R.id.top_arrow_back_img)
	private ImageView arrowBackImg;
	@ViewInject(R.id.top_setting_btn)
	private ImageView settingBtn;
	@ViewInject(R.id.top_title_txt)
	private TextView titleText;
	@ViewInject(R.id.top_btn_rl)
	public RelativeLayout topBtnRl;
	@ViewInject(R.id.online_listview)
	SingleLayoutListView listView;

	private Handler handler;
	private SurveyListAdapter adapter;
	private SurveyModel model;
	private ArrayList surveyList = new ArrayList();
	private SharedPreferences preferences;

	/**
	 * Package-visible so ListHandler can set it, but showPage overwrites it with the model's page.
	 */
	ArrayList pageList = new ArrayList();
	/**
	 * True from the start, so the first reply clears the list before page 1 is added.
	 */
	private boolean refreshing = true;
	private boolean loadingMore = false;
	/**
	 * With 1, load-more pages by the last item's start id and time; with 2, by its search key.
	 */
	private int pageType = 1;
	private String startId = "";
	private String startTime = "";
	private String searchKey = "";
	private String researchKey= "";
	/**
	 * 1 for a refresh, 2 for a load-more; set in requestPage.
	 */
	private int requestType = 1;
	private int pageNo = 1;
	private boolean inSlideMenu = true;
	private boolean topLevel = true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.online_survey_list, null);
		ViewUtils.inject(this, rootView);
		// Only a fragment hosted directly by the activity shows the top bar.
		topLevel = getParentFragment() == null;
		inSlideMenu = getActivity() instanceof SlideMenuActivity;
		setupViews();
		initData();
		return rootView;
	}

	private void setupViews() {
		headerView = LayoutInflater.from(getActivity()).inflate(
				R.layout.online_survey_list_headview, null);
		listView.addHeaderView(headerView);
		if (inSlideMenu) {
			backImg.setVisibility(View.VISIBLE);
			// The top-right settings button appears only when startMode is not 1.
			if (AppConfig.startMode != 1) {
				topBtnRl.setVisibility(View.VISIBLE);
				settingBtn.setVisibility(View.VISIBLE);
			}
		} else {
			arrowBackImg.setVisibility(View.VISIBLE);
		}
		if (topLevel) {
			topRl.setVisibility(View.VISIBLE);
		} else {
			topRl.setVisibility(View.GONE);
		}
		titleText.setText("网上调查");
		topBackRl.setOnClickListener(this);
		topBtnRl.setOnClickListener(this);

		listView.setCanLoadMore(true);
		listView.setAutoLoadMore(true);
		listView.setCanRefresh(true);
		listView.setMoveToFirstItemAfterRefresh(false);
		listView.setDoRefreshOnUIChanged(false);
		listView.setOnRefreshListener(this);
		listView.setOnLoadListener(this);
		listView.setOnItemClickListener(this);
	}

	// init
	private void initData() {
		handler = new ListHandler(this);
		preferences = getActivity().getSharedPreferences("infokeys", Context.MODE_PRIVATE);
		model = new SurveyModel(getActivity(), handler);
		loadFirstPage();
	}

	private void loadFirstPage() {
		pageNo = 1;
		// Shows whatever the model already returns for page 1 before the network request
		// completes.
		surveyList = model.getSurveyList(pageNo);
		adapter = new SurveyListAdapter(getActivity(), surveyList);
		listView.setAdapter(adapter);
		requestPage();
	}
	
	private void requestPage() {
		// Falls back to "0" when no key has been stored.
		researchKey = preferences.getString("researchkey", "0");
		// All three cursors are reset on every call, so a refresh never sends the previous page's
		// values.
		startId = "";
		startTime = "";
		searchKey = "";
		if (refreshing) {
			requestType = 1;
		} else if (loadingMore) {
			// Takes cursors from the last loaded item. The list must be non-empty here; with no
			// items, get(-1) throws.
			if (pageType == 1) {
				startId = ((SurveyItem) surveyList
						.get(surveyList.size() - 1)).getStartId();
				startTime = ((SurveyItem) surveyList
						.get(surveyList.size() - 1)).getStartTime();
			}
			if (pageType == 2) {
				searchKey = ((SurveyItem) surveyList
						.get(surveyList.size() - 1)).getSearchKey();
			}
			requestType = 2;
		}
		model.requestSurveyList(pageType, startId, startTime, searchKey, researchKey, requestType);
	}

	/**
	 * Reads the page from the model by pageNo, not from the message. For example, after two
	 * load-mores pageNo is 3, so page 3 is appended.
	 */
	final void showPage() {
		if (refreshing) {
			surveyList.clear();
		}
		pageList = model.getSurveyList(pageNo);
		surveyList.addAll(pageList);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Position 1 is ignored. Other positions map to surveyList index position − 2, so position
		// 2 is the first survey.
		if (position != 1) {
			SurveyItem item = (SurveyItem) surveyList.get(position - 2);
			Intent intent = new Intent();
			// State "1" opens the form, or the results if this survey is already submitted. State
			// "2" always opens the results.
			if ("1".equals(item.getState())) {
				if (model.isSubmitted(item.getId())) {
					intent = new Intent(getActivity(), OnlineSurveyResult.class);
					intent.putExtra("surveyid", item.getId());
				} else {
					intent = new Intent(getActivity(), OnlineSurveyDetail.class);
					intent.putExtra("surveyid", item.getId());
				}
			} else if ("2".equals(item.getState())) {
				intent = new Intent(getActivity(), OnlineSurveyResult.class);
				intent.putExtra("surveyid", item.getId());
			}
			startActivity(intent);
			getActivity().overridePendingTransition(R.anim.activity_in, 0);
		}
	}

	@Override
	public void onLoadMore() {
		// Flags and pageNo must be set before requestPage, and showPage later reads the same
		// state.
		loadingMore = true;
		refreshing = false;
		pageNo++;
		requestPage();
	}

	@Override
	public void onRefresh() {
		// Resets to page 1 and marks a refresh, so the next reply replaces the list instead of
		// appending.
		refreshing = true;
		loadingMore = false;
		pageNo = 1;
		requestPage();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.top_back_rl) {
			// Inside the slide menu, Back opens the left menu; anywhere else it closes the host
			// activity.
			if (inSlideMenu) {
				((SlideMenuActivity) getActivity()).showLeftMenu();
			} else {
				getActivity().finish();
			}
		} else if (v.getId() == R.id.top_btn_rl) {
			((SlideMenuActivity) getActivity()).showRightMenu();
		}
	}
}
