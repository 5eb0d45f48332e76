/*
 * Hosts the shop's tabbed pages: a ViewPager fed by ClassifyPagerAdapter, with a TabPageIndicator
 * above it. Page 0 is a ShopListFragment and every other page is a ShopRecommendFragment.
 * onActivityCreated wires them up in a fixed order: views and the title list, then the titles,
 * then the adapter, then the pager and indicator, because the adapter's count and titles come from
 * the static classTitles. Title bar buttons open menus, the two order buttons open order lists,
 * and TabPageChangeListener forwards page selections to pageListener.
 */
package com.eldero.android.product.components.independent.sale.control.classify;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.net.AppConstants;
import com.eldero.android.platform.widget.viewPagerIndicator.TabPageIndicator;

import java.util.ArrayList;

/**
 * 商务类别界面
 */
public class ClassifyPagerFragment extends Fragment  {

    private View rootView;//缓存Fragment view
    
	protected TabPageIndicator tabIndicator;

	protected Fragment currentFragment; // 当前Fragment

	protected Bundle currentArguments; // 当前Arguments

	/**
	 * Static, so all instances share one list; initViews replaces it with a new empty list on
	 * every creation, and the adapter reads it for its page count and titles.
	 */
	protected static ArrayList<CharSequence> classTitles;  //标签页标题
	
    private ImageView settingButton; //标题栏设置图标
	
	protected RelativeLayout titleBar; //标题栏
	
	protected LinearLayout buttonLayout; //标题栏右按钮
	
	protected TextView titleView; //标题栏标题

	protected ImageView backButton; //标题栏返回按钮
	
    /**
     * Horizontal offset in pixels seen during the current drag; TabPageChangeListener records it
     * and sets it back to 0 when scrolling stops.
     */
    int pageOffset = 0; //页面偏移值
	
    ViewPager viewPager; //翻页组件
	
    protected static OnPageSelectedListener pageListener; //翻页监听器

	/**
	 * BackClickListener checks this flag before opening the sliding menu.
	 */
	protected boolean slidingEnabled = true;

	protected android.support.v4.app.FragmentPagerAdapter pagerAdapter;


	@Override
	public View onCreateView (LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState){

        // Inflating through a clone themed with StyledIndicators styles the tab indicator without
        // changing the activity's own theme.
        LayoutInflater cloneInflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.StyledIndicators));
        rootView=cloneInflater.inflate(R.layout.shop_activity_classify2, container, false);
        return rootView;
		
	}
	
	@Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        AppConstants.initTheme(AppConstants.theme, getActivity());

        // initViews must run first because it creates the classTitles list that loadTitles fills
        // and the adapter reads.
        initViews();
        loadTitles();
        initPagerAdapter();
		
        viewPager = (ViewPager) rootView.findViewById(R.id.pager);
        viewPager.setAdapter(pagerAdapter);
        
        tabIndicator = (TabPageIndicator) rootView.findViewById(R.id.indicator);
        initPageIndicator();
        tabIndicator.setViewPager(viewPager);

        // loadTitles adds two titles, so the indicator stays visible unless that list changes.
        if(classTitles.size() == 1) {
        	tabIndicator.setVisibility(View.GONE); //仅有一个Tab,隐藏页面指示器
	    }
	    
		tabIndicator.setOnPageChangeListener(new TabPageChangeListener(this));

	}
	
    /**
     * 初始化View
     */
	private void initViews() {

        classTitles = new ArrayList<CharSequence>();
		
		backButton = (ImageView) rootView.findViewById(R.id.back);

		settingButton = (ImageView) rootView.findViewById(R.id.top_setting_btn);
		
		titleBar = (RelativeLayout) rootView.findViewById(R.id.top_back_rl);

		buttonLayout = (LinearLayout) rootView.findViewById(R.id.btn_linear);

		titleView = (TextView) rootView.findViewById(R.id.title);

		// The listener is attached to the whole title bar, not to backButton alone.
		titleBar.setOnClickListener(new BackClickListener(this));

		buttonLayout.setOnClickListener(new SettingClickListener(this));

		// Each order button gets its own MyOrdersClickListener, with "0" for the unpaid-orders
		// view and "1" for the paid one.
		rootView.findViewById(R.id.shop_unpaid_orders).setOnClickListener(new MyOrdersClickListener(this, "0"));
		rootView.findViewById(R.id.shop_paid_orders).setOnClickListener(new MyOrdersClickListener(this, "1"));

	}
	
	
    /**
     * 初始化页面指示器
     */
	public void initPageIndicator() {
	    
		tabIndicator.setOnPageChangeListener(new TabPageChangeListener(this));

	}

	
    /**
     * 初始化适配器
     */
    public void initPagerAdapter() {

	    // getChildFragmentManager nests the page fragments inside this fragment, so they follow
	    // its lifecycle.
	    pagerAdapter = new ClassifyPagerAdapter(getChildFragmentManager());
	    
	}

	
    /**
     * 加载标签信息
     */
    public void loadTitles() {
    	
		// Titles are added in page order: index 0 titles the ShopListFragment page and index 1 the
		// ShopRecommendFragment page.
		classTitles.add(getActivity().getResources().getString(R.string.shop_title1));
		classTitles.add(getActivity().getResources().getString(R.string.shop_title2));
    	
	}
	
	

	
	/**
	 * 初始化列表标签
	 */
	class ClassifyPagerAdapter extends android.support.v4.app.FragmentPagerAdapter  {

		public ClassifyPagerAdapter(android.support.v4.app.FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// Only page 0 gets arguments: classifyid "2", its title and its position, which
			// ShopListFragment reads in initData. currentFragment and currentArguments are
			// overwritten on every call, so they hold the page created last.
			if(position == 0) {
				currentFragment = new ShopListFragment();
				currentArguments = new Bundle();
				currentArguments.putString("classifyid", "2");
				currentArguments.putString("title", (String)classTitles.get(position));
				currentArguments.putInt("position", position);
				currentFragment.setArguments(currentArguments);
			}else {
				currentFragment=new ShopRecommendFragment();
			}
			return currentFragment; //返回当前列表
		}

		@Override
		public CharSequence getPageTitle(int position) {
			
			// The modulo keeps the index inside the list; for example, position 3 with two titles
			// reads title 1.
			return classTitles.get(position % classTitles.size());
		}

		@Override
		public int getCount() {
			return classTitles.size(); //标签个数		
		}

	}
	

	/**
	 * 翻页监听器
	 */
	public interface OnPageSelectedListener {

		/**
		 * Receives the index of the page the pager settled on.
		 */
		public void onPageSelected(int position);

	}	
	

	
	

}
