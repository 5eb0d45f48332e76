/*
 * Home left panel: a grid menu above an auto-scrolling banner with indicator dots. onCreateView
 * inflates the layout, sizes the banner, then creates the models with two handlers and starts both
 * requests. HomeMessageHandler fills pendingItems and asks refreshGridItems to copy them into the
 * adapter's list, while BannerDataHandler passes banner lists to setBannerData, which rebuilds the
 * pager adapter and the dots. Tapping a grid cell stores its index in a static field and opens
 * WrapFragmentActivity with that item. onDestroy clears both handlers' queues.
 */
package com.eldero.android.product.application.control.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.net.DisplayUtil;
import com.eldero.android.platform.view.AutoScrollViewPager;
import com.eldero.android.platform.view.MyGridView;
import com.eldero.android.product.application.control.adapter.TabLeftAdapter;
import com.eldero.android.product.components.WrapFragmentActivity;
import com.eldero.android.product.components.base.indexFrame.model.IndexModel;
import com.eldero.android.product.components.base.infoList.adapter.BannerPagerAdapter;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;
import com.eldero.android.product.components.base.infoList.model.InfoListModel;
import com.eldero.android.product.config.AppConfig;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 首页左侧栏
 */
public class HomeLeftFragment extends Fragment implements AdapterView.OnItemClickListener {

    private View rootView;
    IndexModel indexModel;
    protected InfoListModel infoListModel;

    protected BannerPagerAdapter bannerAdapter;
    private MyGridView gridView;
    private Handler handler;
    private BannerDataHandler dataHandler;
    private TabLeftAdapter gridAdapter;
    /**
     * This list instance is handed to TabLeftAdapter, so its contents are replaced in place and
     * the field is never reassigned.
     */
    private ArrayList gridItems = new ArrayList();
    /**
     * Staging list that HomeMessageHandler overwrites with each menu result before
     * refreshGridItems copies it.
     */
    ArrayList pendingItems = new ArrayList();

    protected AutoScrollViewPager bannerPager;
    protected RelativeLayout bannerLayout;
    protected ArrayList<InfoListEntity> bannerItems = new ArrayList<InfoListEntity>();
    /**
     * Raw ViewPager position, which can be far above the item count; dot code reduces it modulo
     * bannerItems.size().
     */
    protected int currentPage = 0;
    protected LinearLayout dotsLayout;

    /**
     * Static, so one value is shared by every instance and survives this fragment; set on each
     * grid tap.
     */
    public static int selectedIndex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.product_tab_left, null);

        initViews();
        initModels();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Start and stop of auto-scroll are both gated on AppConfig.enableAutoScroll; keep the two
        // checks identical.
        if (AppConfig.enableAutoScroll) {
            bannerPager.startAutoScroll();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (AppConfig.enableAutoScroll) {
            bannerPager.stopAutoScroll();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued messages on both handlers so none reach the destroyed fragment's views.
        dataHandler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        gridView = (MyGridView) rootView.findViewById(R.id.home_gridview);
        gridView.setFocusable(false);

        bannerPager = (AutoScrollViewPager) rootView.findViewById(R.id.home_banner_viewpager);

        bannerLayout = (RelativeLayout) rootView.findViewById(R.id.home_banner_rl);
        dotsLayout = (LinearLayout) rootView.findViewById(R.id.dian);

        int width = DisplayUtil.getScreenWidth(getActivity());
        // 16:9 banner from screen width with integer division, e.g. width 1080 gives 9720 / 16 =
        // 607 px high.
        int height = width * 9 / 16;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
        bannerLayout.setLayoutParams(lp);

        bannerPager.setOnPageChangeListener(pageChangeListener);
        // Auto-scroll step of 4000 ms; cycle border mode wraps from the last page to the first.
        bannerPager.setInterval(4000);
        bannerPager.setSlideBorderMode(AutoScrollViewPager.SLIDE_BORDER_MODE_CYCLE);
    }

    /**
     * 初始化数据模型
     */
    @SuppressLint("HandlerLeak")
    private void initModels() {
        // Handlers are created before the models because each model receives its handler in its
        // constructor to report results.
        handler = new HomeMessageHandler(this);
        dataHandler = new BannerDataHandler(this);
        indexModel = new IndexModel(getActivity(), handler);
        infoListModel = new InfoListModel(getActivity(), dataHandler);

        // The adapter must exist before loadData, because a menu result posted to the handler
        // calls refreshGridItems, which notifies it.
        gridAdapter = new TabLeftAdapter(gridItems, getActivity());
        gridView.setAdapter(gridAdapter);

        loadData();
        gridView.setOnItemClickListener(this);
    }

    /**
     * 加载左栏菜单、轮播图数据
     */
    private void loadData() {
        // Fixed sequence: clear cached list "712" page 1, request the menu index, load that list,
        // then call stopIndex.
        infoListModel.clearList("712", 1);
        indexModel.requestIndex();
        infoListModel.loadList("712", 1, "", "", "", 1, true);
        indexModel.stopIndex();
    }



    /**
     * Replaces the banner list rather than copying into it, so a new adapter is built each time.
     */
    public void setBannerData(ArrayList<InfoListEntity> bannerData) {
        bannerItems = bannerData;
        bannerAdapter = new BannerPagerAdapter(getActivity(), bannerItems);
        bannerPager.setAdapter(bannerAdapter);
        if (bannerItems.size() > 1) {
            // With several items the pager starts far from position 0 so it can also be swiped
            // backward. For 3 items it starts at 1500, and 1500 % 3 = 0 keeps the first dot
            // selected.
            bannerPager.setCurrentItem(500 * bannerItems.size());
        }
        // Reset after setCurrentItem, because that call can fire onPageSelected and overwrite
        // currentPage.
        currentPage = 0;

        refreshDots();
    }

    /**
     * 用最新数据刷新宫格列表
     */
    final void refreshGridItems() {
        // Clear-then-add keeps the same list object the adapter holds; reassigning gridItems would
        // leave the adapter showing the old list.
        gridItems.clear();
        gridItems.addAll(pendingItems);
        gridAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Redraw right after updating the static index so the grid reflects the new selection.
        selectedIndex = position;
        gridAdapter.notifyDataSetChanged();
        Intent intent = new Intent(getActivity(), WrapFragmentActivity.class);
        intent.putExtra("from", "home");
        // The tapped item must be Serializable or this cast throws ClassCastException.
        intent.putExtra("baseFrameEntity", (Serializable) gridItems.get(selectedIndex));
        startActivity(intent);
    }

    /**
     * 轮播控件滑动事件监听
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new BannerPageListener(this);

    /**
     * 刷新轮播图点
     */
    public void refreshDots() {
        // Old dots are removed before the activity check, so a detached fragment ends up with no
        // dots rather than stale ones.
        dotsLayout.removeAllViews();

        TextView[] dots = new TextView[bannerItems.size()];
        if (getActivity() == null)
            return;
        for (int i = 0; i < bannerItems.size(); i++) {
            TextView dot = new TextView(getActivity());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtil.dpToPx(getActivity(), 12.0F), DisplayUtil.dpToPx(
                    getActivity(), 8.0F));
            layoutParams.setMargins(0, 0, DisplayUtil.dpToPx(getActivity(), 2.0F), 0);
            dot.setLayoutParams(layoutParams);
            dots[i] = dot;
            // Only the dot matching currentPage modulo the count gets the radio background, and
            // the rest get radio_select. E.g. position 1501 with 3 items marks dot 1.
            if (i == (currentPage % bannerItems.size())) {
                dots[i].setBackgroundResource(R.drawable.radio);
            } else {
                dots[i].setBackgroundResource(R.drawable.radio_select);
            }

            dotsLayout.addView(dots[i]);
        }
    }

    // 轮播图数据回调
    static class BannerDataHandler extends Handler {
        /**
         * Weak reference, so a queued message does not keep the fragment alive.
         */
        WeakReference ownerRef;

        BannerDataHandler(HomeLeftFragment owner) {
            this.ownerRef = new WeakReference(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            final HomeLeftFragment owner = (HomeLeftFragment) ownerRef.get();
            // Fragment already collected: the message is dropped.
            if (owner == null) {
                return;
            }
            if (msg.what == InfoListModel.MSG_BANNER_LOADED) {//轮播
                ArrayList<InfoListEntity> bannerData = (ArrayList<InfoListEntity>) msg.obj;
                // Null or empty results are ignored, leaving the current banner on screen.
                if (bannerData != null && bannerData.size() > 0) {
                    owner.setBannerData(bannerData);
                }

            } else if (msg.what == 456) {
                // Code 456 is handled exactly like MSG_BANNER_LOADED.
                ArrayList<InfoListEntity> bannerData = (ArrayList<InfoListEntity>) msg.obj;
                if (bannerData != null && bannerData.size() > 0) {
                    owner.setBannerData(bannerData);
                }

            }
        }
    }

}
