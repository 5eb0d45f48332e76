/*
 * Lists the current user's own reports in a pull-to-refresh list that loads more pages on scroll.
 * onCreate sets the layout, injects the annotated views, configures the list, resolves userId, and
 * sends the first request through a ReportDataManager bound to a ReportListHandler. setupAdapter
 * and appendNewItems are package-private. reportItems is the same list object handed to the
 * adapter, so appending to it and notifying the adapter updates the rows. The page index and
 * scroll position are static, so every instance shares them.
 */
package com.eldero.android.product.components.interaction.report.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.platform.view.ToastHelper;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.components.base.user.model.UserInfoEntity;
import com.eldero.android.product.components.base.user.model.UserModel;
import com.eldero.android.product.components.interaction.report.adapter.ReportListAdapter;
import com.eldero.android.product.components.interaction.report.model.ReportDataManager;
import com.eldero.android.product.config.AppConfig;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

public class ReportMyListActivity extends BaseActivity {
    // 回退
    @ViewInject(R.id.top_back_rl)
    private RelativeLayout backLayout;
    // 回退图片指向
    @ViewInject(R.id.top_arrow_back_img)
    private ImageView backArrow;
    // 标题
    @ViewInject(R.id.top_title_txt)
    private TextView titleText;
    // 报料列表
    @ViewInject(R.id.revelation_infolist)
    SingleLayoutListView listView;
    // 底部提问按钮
    @ViewInject(R.id.bottom_rl)
    private RelativeLayout bottomLayout;
    // 进度条显示
    @ViewInject(R.id.report_progressbar)
    ProgressBar progressBar;
    // 没有数据显示
    @ViewInject(R.id.report_nodata)
    LinearLayout noDataLayout;
    private Handler handler;
    // 适配器
    private ReportListAdapter reportAdapter;
    // 分页数
    public static int pageIndex = 0;
    /**
     * Cleared in onCreate and applied in onResume, so the list returns to the stored row when the
     * screen comes back.
     */
    static int listPosition;

    /**
     * Handed by reference to ReportListAdapter, which keeps the same list; newItems holds a
     * fetched page until appendNewItems copies it in.
     */
    ArrayList reportItems = new ArrayList();
    ArrayList newItems = new ArrayList();

    // 管理类
    ReportDataManager reportManager;
    String userId;
    private UserInfoEntity userInfo;
    private UserModel userInfoManager;
    boolean isLoading;
    boolean hasMoreData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_list);
        // inject must follow setContentView, since the annotated fields are looked up in the
        // layout just set.
        ViewUtils.inject(this);
        setupViews();
        setupListeners();
        listPosition = 0;
    }

    @Override
    public void onResume(){
        super.onResume();
        listView.setSelection(listPosition);
    }

    @SuppressWarnings("deprecation")
    private void setupViews() {
        listView.setCanLoadMore(true);
        listView.setAutoLoadMore(true);
        listView.setCanRefresh(true);
        listView.setMoveToFirstItemAfterRefresh(true);
        listView.setDoRefreshOnUIChanged(false);
        listView.setCacheColorHint(Color.TRANSPARENT);
        backArrow.setVisibility(View.VISIBLE);
        titleText.setText("我的报料");
        bottomLayout.setVisibility(View.GONE);

        userInfoManager = new UserModel(this, null);
        userInfo = userInfoManager.getUserInfo();
        if (userInfo != null) {
            userId = userInfo.getUserId();
        } else {
            // Without a stored user, the device id is sent as the user id for the list request.
            userId = AppConfig.deviceId;
        }
    }

    @SuppressLint("HandlerLeak")
    private void setupListeners() {
        handler = new ReportListHandler(this);
        reportManager = new ReportDataManager(this,handler);
        // The progress bar is shown before the first request, so it is visible while that load
        // runs.
        progressBar.setVisibility(View.VISIBLE);
        loadFirstPage();
        // 为列表setListener
        listView.setOnItemClickListener(new ReportListItemClickListener(this));
        // 下拉刷新监听
        listView.setOnRefreshListener(new ReportListRefreshListener(this));
        // 加载更多监听
        listView.setOnLoadListener(new ReportListLoadMoreListener(this));
        // 回退
        backLayout.setOnClickListener(new ReportListBackListener(this));
    }

    private void loadFirstPage() {
        pageIndex = 0;
        reportManager.requestMyList("10", pageIndex, userId);
        isLoading = true;
    }

    /**
     * Builds a fresh adapter over reportItems; this must run before appendNewItems adds rows,
     * since that method calls notifyDataSetChanged on reportAdapter.
     */
    final void setupAdapter() {
        reportAdapter = new ReportListAdapter(ReportMyListActivity.this,reportItems);
        listView.setAdapter(reportAdapter);
    }

    final void appendNewItems() {
        // An empty newItems leaves the list unchanged and shows a "no more items" toast instead;
        // the else-if covers exactly that case.
        if(newItems.size() > 0){
            reportItems.addAll(newItems);
            reportAdapter.notifyDataSetChanged();
        }else if(newItems.size() == 0){
            ToastHelper.getInstance().show("没有更多项了", ReportMyListActivity.this);
        }
    }

}
