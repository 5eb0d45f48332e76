/*
 * Paged list of a user's orders in a pull-to-refresh list view. onCreate runs initViews, which
 * configures refresh and auto load-more and shows the loading indicator, and then initData.
 * initData reads the "ordertype" and "username" extras, sets the title, and requests the first
 * page through SaleApi on dataHandler. A second handler, OrderListHandler, is created alongside
 * it. Item taps, long presses, refresh and load-more go to separate listener classes.
 * showConfirmDialog shows a confirmation dialog for the long-pressed position. onResume only
 * notifies the adapter when needRefresh is set.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.components.independent.sale.control.adapter.OrderListAdapter;
import com.eldero.android.product.components.independent.sale.model.service.SaleApi;

import java.util.ArrayList;

/**
 * 该类用于显示订单Listview
 */
@SuppressLint("HandlerLeak")
public class ShopOrderList extends BaseActivity{
	SaleApi saleApi;

    private TextView titleText;
	private RelativeLayout backLayout;
	String orderType;
	String userName;
	String unusedA, unusedB;
	AlertDialog dialog;

	public RelativeLayout progressLayout;
	public ProgressBar loadingBar;
	LinearLayout emptyLayout;
	public SingleLayoutListView listView;
	/**
	 * orderList and tempList start empty and non-null.
	 */
	ArrayList orderList = new ArrayList();
	ArrayList tempList = new ArrayList();
	OrderListAdapter adapter;
	boolean needRefresh = false;
	int pageSize = 10;
	int pageIndex = 1;
	boolean loadingMore = false;
	boolean refreshing = false;
	public Handler handler, dataHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shoporderlist);
		// initViews must come first, because initData sets titleText and attaches listeners to
		// listView.
		initViews();
		initData();
	}

	private void initViews() {
		backLayout = (RelativeLayout) findViewById(R.id.back);
		listView = (SingleLayoutListView) findViewById(R.id.list);
		loadingBar = (ProgressBar) findViewById(R.id.content_progressbarloading);
		progressLayout = (RelativeLayout) findViewById(R.id.content_proRelLayout);
		// The progress views are visible from creation, before the first request is even sent.
		progressLayout.setVisibility(View.VISIBLE);
		loadingBar.setVisibility(View.VISIBLE);
		titleText = (TextView) findViewById(R.id.top_text);
		emptyLayout = (LinearLayout) findViewById(R.id.list_nodata_layout);
		listView.setCanLoadMore(true);
		listView.setAutoLoadMore(true);
		listView.setCanRefresh(true);
		listView.setMoveToFirstItemAfterRefresh(true);
		// Refresh is not triggered by UI changes; only the refresh and load-more listeners set
		// below start loading.
		listView.setDoRefreshOnUIChanged(false);

		listView.setOnRefreshListener(new ShopOrderListRefreshListener(this));
		listView.setOnLoadListener(new OrderListLoadMoreListener(this));
	}

	@Override
	protected void onResume() {

		// adapter is not created in this class's shown code, so it must be non-null whenever
		// needRefresh is true, or this call throws.
		if(needRefresh){
			adapter.notifyDataSetChanged();
		}
		super.onResume();
	}

	protected void initData() {
		Intent intent = getIntent();
		orderType = intent.getStringExtra("ordertype");
		userName = intent.getStringExtra("username");

		// "0" shows the unpaid title and "1" the paid title; any other value keeps the layout's
		// title.
		if("0".equals(orderType)){
			titleText.setText("未付款订单");
		}else if("1".equals(orderType)){
			titleText.setText("已付款订单");
		}

		saleApi = new SaleApi(this);
		handler  = new OrderListHandler(this);
		dataHandler = new OrderListDataHandler(this);


		// Requests page 1 of 10 orders, using the initial pageIndex and pageSize values.
		saleApi.requestOrderList(dataHandler, userName, orderType, pageIndex, pageSize);

		// These listener fields are filled by field initializers when the activity is constructed,
		// so they are already non-null here.
		listView.setOnItemClickListener(itemClickListener);
		listView.setOnItemLongClickListener(itemLongClickListener);
		backLayout.setOnClickListener(new ShopOrderListBackListener(this));

	}

	protected AdapterView.OnItemClickListener itemClickListener = new OrderItemClickListener(this);
	/**
	 * 长按事件，弹出确认对话框
	 */
	private AdapterView.OnItemLongClickListener itemLongClickListener = new OrderItemLongClickListener(this);
	/**
	 * position identifies the long-pressed item and is handed to DeleteConfirmListener; the dialog
	 * text is the shop_tishi8 string.
	 */
	public void showConfirmDialog(int position) {
		dialog = new AlertDialog.Builder(this).create();
		dialog.setCanceledOnTouchOutside(true);
		Window window = dialog.getWindow();
		dialog.show();
		// As with the dialog in ShopOrderContent, setContentView comes after show() so the custom
		// layout replaces the default one.
		window.setContentView(R.layout.my_defined_dialog);
		window.setGravity(Gravity.CENTER);
		window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		WindowManager wm = getWindowManager();
		Display display = wm.getDefaultDisplay();
		android.util.DisplayMetrics metrics = new android.util.DisplayMetrics();
		display.getMetrics(metrics);
		WindowManager.LayoutParams params = window.getAttributes();
		// The dialog is 80% of the screen width, for example 864 pixels on a 1080-pixel screen.
		int width = (int) (metrics.widthPixels * 0.8);
		params.width = width;
		window.setAttributes(params);
		TextView dialog_context = (TextView) window.findViewById(R.id.dialog_context);
		TextView dialog_sure = (TextView) window.findViewById(R.id.dialog_sure);
		TextView dialog_cancle = (TextView) window.findViewById(R.id.dialog_cancle);
		dialog_context.setText(getString(R.string.shop_tishi8));
		dialog_sure.setOnClickListener(new DeleteConfirmListener(this,position));
		dialog_cancle.setOnClickListener(new DeleteCancelListener(this));

	}

}
