/*
 * Shows a paged, pull-to-refresh list of reports and wires the header and footer buttons. After
 * the views are injected, setupListeners builds a handler and a data manager, asks for the sort
 * list and requests the first page of ten. Replies come back through ReportListHandler, which
 * replaces or extends items depending on the refreshing and loadingMore flags that the fragment
 * and its listeners set before each request. pageIndex and reloadOnResume are static, so every
 * instance shares them and other code can force a reload from page 0 on the next resume. Click,
 * refresh, load-more, back, setting, send and my-list behaviour live in separate listener classes
 * that hold this fragment.
 */
package com.eldero.android.product.components.interaction.report.list;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.view.ToastHelper;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.eldero.android.product.components.base.user.model.UserModel;
import com.eldero.android.product.components.interaction.report.adapter.ReportListAdapter;
import com.eldero.android.product.components.interaction.report.model.ReportDataManager;
import com.eldero.android.product.config.AppConfig;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

public class ReportListFragment extends Fragment{
	/**
	 * Page offset sent with each list request; set to 0 for a refresh, and for load-more taken
	 * from the last loaded entry.
	 */
	public static int pageIndex = 0;
	/**
	 * When set by other code, the next onResume resets pageIndex, refetches the first page and
	 * clears the flag, so the reload happens once.
	 */
	public static boolean reloadOnResume = false;
	public static boolean pendingReload = false;
	@ViewInject(R.id.top_btn_rl)
	public RelativeLayout sendBtnLayout;
	@ViewInject(R.id.top_rl)
	public RelativeLayout topLayout;
	private View rootView;
	private Handler handler;
	@ViewInject(R.id.top_back_rl)
	private RelativeLayout backLayout;
	@ViewInject(R.id.top_back_img)
	private ImageView backImage;
	@ViewInject(R.id.top_arrow_back_img)
	private ImageView arrowBackImage;
	@ViewInject(R.id.top_setting_btn)
	private ImageView settingButton;

	@ViewInject(R.id.top_title_txt)
	private TextView titleText;

	@ViewInject(R.id.revelation_infolist)
	SingleLayoutListView listView;

	@ViewInject(R.id.wantask)
	private RelativeLayout wantAskLayout;

	@ViewInject(R.id.oldask)
	private RelativeLayout oldAskLayout;

	@ViewInject(R.id.report_progressbar)
	 ProgressBar progressBar;

	@ViewInject(R.id.report_nodata)
	LinearLayout noDataLayout;
	ReportDataManager loader;
	/**
	 * Set before a first-page request so the handler replaces items and rebuilds the adapter; the
	 * handler clears it.
	 */
	boolean refreshing;
	/**
	 * Set before a next-page request so the handler appends moreItems to items; the handler clears
	 * it.
	 */
	boolean loadingMore;
	/**
	 * Rows bound to the adapter; the handler assigns a new list object here on refresh, after
	 * which showAdapter rebinds it.
	 */
	ArrayList items = new ArrayList();
	/**
	 * Most recent next page, merged into items by appendMoreItems.
	 */
	ArrayList moreItems = new ArrayList();
	/**
	 * Sort entries from the MSG_SORTS reply, forwarded to the send and login screens.
	 */
	ArrayList sortList = new ArrayList();
	/**
	 * Both flags are recomputed in onActivityCreated before setupViews reads them.
	 */
	private boolean inSlideMenu = true;
	private boolean isTopLevel = true;
	private ReportListAdapter adapter;
	UserModel userModel;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.report_list, null);
		ViewUtils.inject(this, rootView);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// These flags must be set before setupViews, which picks the visible header controls from
		// them.
		isTopLevel = getParentFragment() == null;
		inSlideMenu = getActivity() instanceof SlideMenuActivity;
		setupViews();
		setupListeners();
	}

	@Override
	public void onResume() {
		// loader is created in setupListeners from onActivityCreated, which the lifecycle runs
		// before onResume, so it exists here.
		if (reloadOnResume) {
			pageIndex = 0;
			reloadOnResume = false;
			refreshing = true;
			
			loader.requestList("10", pageIndex, "");
			
		}
		super.onResume();
	}

	/**
	 * 初始化
	 */
	private void setupViews() {
		listView.setCanLoadMore(true);
		listView.setAutoLoadMore(true);
		listView.setCanRefresh(true);
		listView.setMoveToFirstItemAfterRefresh(true);
		listView.setDoRefreshOnUIChanged(false);
		listView.setCacheColorHint(Color.TRANSPARENT);
		if (inSlideMenu) {
			backImage.setVisibility(View.VISIBLE);
			// With startMode 1 the send and setting buttons are not made visible here.
			if (AppConfig.startMode != 1) {
			sendBtnLayout.setVisibility(View.VISIBLE);
				settingButton.setVisibility(View.VISIBLE);
			}
		} else {
			arrowBackImage.setVisibility(View.VISIBLE);
		}
		if (isTopLevel) {
			topLayout.setVisibility(View.VISIBLE);
		} else {
			topLayout.setVisibility(View.GONE);
		}
		// Requires arguments carrying a "title" string; without arguments getArguments returns
		// null and this line throws.
		Bundle arguments = getArguments();
		titleText.setText(arguments.getString("title"));
		// The send and my-list listeners read the stored user from this model to decide whether to
		// show a login screen.
		userModel = new UserModel(getActivity(), null);
	}

	@SuppressLint("HandlerLeak")
	private void setupListeners() {
		// The handler must exist before the data manager, which is constructed with it and
		// delivers its replies there.
		handler = new ReportListHandler(ReportListFragment.this);
		loader = new ReportDataManager(getActivity(), handler);
		// Hidden by the handler on the first list reply or on a failed refresh.
		progressBar.setVisibility(View.VISIBLE);
		// Fills sortList (reply MSG_SORTS), which the send screen receives; until then it is an
		// empty list.
		loader.requestSortList();
		loadFirstPage();
		listView.setOnItemClickListener(new ReportItemClickListener(ReportListFragment.this));
		listView.setOnRefreshListener(new ReportRefreshListener(ReportListFragment.this));
		listView.setOnLoadListener(new ReportLoadMoreListener(ReportListFragment.this));
		backLayout.setOnClickListener(new ReportBackListener(ReportListFragment.this));
		sendBtnLayout.setOnClickListener(new ReportSettingListener(ReportListFragment.this));
		wantAskLayout.setOnClickListener(new ReportSendListener(ReportListFragment.this));
		oldAskLayout.setOnClickListener(new ReportMyListListener(ReportListFragment.this));
	}

	private void loadFirstPage() {
		pageIndex = 0;
		loader.requestList("10", pageIndex, "");

		// Marks the pending request as a full replacement so the handler swaps items instead of
		// appending.
		refreshing = true;
	}

	/**
	 * Binds a new adapter to whatever list object items currently holds; the handler calls it
	 * after replacing items.
	 */
	final void showAdapter() {
		adapter = new ReportListAdapter(getActivity(), items);
		listView.setAdapter(adapter);
	}

	/**
	 * Appends the last fetched page and notifies the adapter, or shows a "no more items" toast for
	 * an empty page; showAdapter must have run first so adapter is set.
	 */
	final void appendMoreItems() {
		if (moreItems.size() > 0) {
			items.addAll(moreItems);
			adapter.notifyDataSetChanged();
		} else if (moreItems.size() == 0) {
			ToastHelper.getInstance().show("没有更多项了", getActivity());
		}

	}
}
