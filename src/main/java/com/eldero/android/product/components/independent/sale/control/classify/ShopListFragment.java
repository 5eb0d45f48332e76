/*
 * Shows one product category as a pull-to-refresh list with three filter dropdowns: category,
 * place and sort order. Loading is asynchronous: SaleApi.loadShopList posts replies to
 * ShopListHandler, which fills the filter name arrays, calls bindFilterViews and fills the list.
 * The refreshing and loadingMore flags and pageIndex are shared with the refresh, load-more and
 * handler classes, and they decide whether a reply builds the adapter, replaces the items or
 * appends to them. Choosing a filter stores its id and reloads from page 1 with all three ids.
 */
package com.eldero.android.product.components.independent.sale.control.classify;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.components.independent.sale.model.service.SaleApi;
import com.eldero.android.product.components.independent.sale.control.adapter.ShopInfoAdapter;
import com.eldero.android.product.components.independent.sale.model.ItemContainer;
import com.eldero.android.product.components.independent.sale.data.model.OrderItem;
import com.eldero.android.product.components.independent.sale.data.model.PlaceItem;
import com.eldero.android.product.components.independent.sale.model.ResultLists;
import com.eldero.android.product.components.independent.sale.model.TextPair;
import com.eldero.android.product.components.independent.sale.spinner.PopupBackgroundWindow;
import com.eldero.android.product.components.independent.sale.spinner.SpinnerPopupWindow;

import java.util.ArrayList;

/**
 * 商品分类列表
 */
public class ShopListFragment extends Fragment  {

    /**
     * Created in initData; every load posts its reply to handler.
     */
    SaleApi dataLoader; //数据访问类
    
	private View rootView;

	public ProgressBar progressBar;//加载进度条

	public RelativeLayout loadingLayout;//进度条布局

	TextView classifyView;//分类

	TextView placeView;//地点

	TextView orderView;//排序类型

	public SingleLayoutListView listView;

	LinearLayout noDataLayout;

	/**
	 * Must exist before the first loadShopList call, because every reply is posted to it.
	 */
	public Handler handler;//异步处理handler

	ShopInfoAdapter listAdapter;//列表适配器

	/**
	 * Products behind listAdapter. ShopListHandler assigns it on the first load and refills or
	 * extends it afterwards, and ShopItemClickListener reads it by position.
	 */
	ArrayList items;

	public String categoryId; //从arguments中获取的分类ID
	
	ItemContainer classifyResult;
	
	ResultLists dataResult;

	/**
	 * Category, place and sort items come from the first three lists of a list reply; each is
	 * parallel to its names array, so dropdown position i selects item i.
	 */
	ArrayList classifyItems; // 分类条目
	
	ArrayList placeItems; // 地点条目

	ArrayList orderItems;
	
	String[] classifyNames;
	
	String[] placeNames; 
	
	String[] orderNames; 
	
	/**
	 * With both flags false, a reply builds a new adapter; refreshing makes it replace the items,
	 * and loadingMore makes it append. The listeners and reloadList set at most one of them.
	 */
	boolean refreshing = false;

	boolean loadingMore = false;
	
	/**
	 * Holds the page last returned by the server until it is merged into items.
	 */
	ArrayList newItems = new ArrayList();;

	/**
	 * Holds the entries of a what 111 reply, which are copied into classifyNames.
	 */
	ArrayList moreItems = new ArrayList();;
	
	/**
	 * Refresh and reloadList reset it to 1; ShopListHandler decrements it when a load-more page
	 * comes back empty.
	 */
	int pageIndex = 1;         //加载数据的页码,范围 >=1	
	/**
	 * bindFilterViews writes these texts back onto the filter views after every reply, so a reload
	 * keeps showing the current choice.
	 */
	private String selectedClassify = "全部分类";//选中要显示的分类名称
	private String selectedPlace = "全城";
	private String selectedOrder = "默认排序";

	/**
	 * bindFilterViews creates the dialogs anew after each reply, using the name arrays current at
	 * that time.
	 */
	SpinnerPopupWindow classifyDialog = null;
	
	SpinnerPopupWindow placeDialog = null;

	SpinnerPopupWindow orderDialog = null;

	/**
	 * One full-width background popup is shared by all three dropdowns and is always anchored
	 * under classifyView.
	 */
	PopupBackgroundWindow dropdownPopup = null;
	
	/**
	 * Each filter id starts at 0, is sent with every loadShopList call, and is set by the matching
	 * select method.
	 */
	int classifyId=0;//选择的分类categoryId

	int placeId=0;//选择地点

	int orderId=0;//排序id

	
    /**
     * 商品列表条目点击事件，进入商品详情
     */
    protected AdapterView.OnItemClickListener itemClickListener = new ShopItemClickListener(this);




	@Override
	public View onCreateView (LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState){
		// Inflating with a null parent means layout parameters on the XML root are not applied.
		rootView=inflater.inflate(R.layout.shop_list, null);
		
		return rootView;
        
	}
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews must run first, because initData attaches the item click listener to the
        // listView that initViews finds.
        initViews();
        initData();
    }
    /**
     * 初始化视图
     */
    private void initViews() {
        listView = (SingleLayoutListView) rootView.findViewById(R.id.list);
        progressBar = (ProgressBar) rootView.findViewById(R.id.content_progressbarloading);
        loadingLayout = (RelativeLayout) rootView.findViewById(R.id.content_proRelLayout);
        classifyView=(TextView) rootView.findViewById(R.id.classify2);
        placeView=(TextView) rootView.findViewById(R.id.place2);
        orderView=(TextView) rootView.findViewById(R.id.order2);
        noDataLayout=(LinearLayout) rootView.findViewById(R.id.list_nodata_layout);
        
        // The progress layout stays visible and the filters hidden until the first reply, when
        // ShopListHandler swaps them.
        loadingLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        classifyView.setVisibility(View.INVISIBLE);
        placeView.setVisibility(View.INVISIBLE);
        orderView.setVisibility(View.INVISIBLE);

        // Pull-to-refresh and automatic load-more are both enabled, and each listener resets the
        // paging state before its request.
        listView.setCanLoadMore(true);
        listView.setAutoLoadMore(true);
        listView.setCanRefresh(true);
        listView.setMoveToFirstItemAfterRefresh(true);
        listView.setDoRefreshOnUIChanged(false);
        listView.setOnRefreshListener(new ShopListRefreshListener(this));//下拉刷新
        listView.setOnLoadListener (new ShopListLoadListener(this));//上拉加载

       
    }

    /**
     * 加载数据
     */
    @SuppressLint("HandlerLeak")
    private void initData() {
       
        dataLoader = new SaleApi(getActivity()); //初始化数据访问对象
        items = new ArrayList();
        
        handler = new ShopListHandler(this);   
       
        // getArguments must not be null here; page 0 of ClassifyPagerAdapter supplies the
        // arguments.
        categoryId=getArguments().getString("classifyid"); //获取分类ID


        // The first load asks for page 1 with all three ids at 0, and both flags are false, so the
        // handler builds the adapter.
        dataLoader.loadShopList(handler, pageIndex,classifyId,placeId,orderId);
        listView.setOnItemClickListener(itemClickListener);


    }

	//初始化分类filter
	private void createClassifyDialog() {

		// When the fragment is detached nothing is created, and classifyDialog keeps its previous
		// value.
		if (getActivity() != null) {
			classifyDialog = new SpinnerPopupWindow(getActivity());
			dropdownPopup = new PopupBackgroundWindow(getActivity());

			// classifyNames must already have been filled by ShopListHandler.
			classifyDialog.setData(classifyNames);
			classifyDialog.setOnItemSelectedListener(new ClassifySelectListener(this));
			classifyDialog.setOnDismissListener(new ClassifyDismissListener(this));
		}
	}

    /**
     * 选择商品分类行事件处理
     */
	final void selectClassify(int position){
		// Negative positions are ignored; position indexes both classifyNames and classifyItems.
		if(position < 0 || position > classifyNames.length) {
    		return;
    	}
    	classifyView.setText(classifyNames[position]);
    	selectedClassify = classifyNames[position];
    	// The id is the TextPair's first value parsed as an int; text that is not a number throws
    	// NumberFormatException.
    	classifyId=Integer.parseInt(((TextPair) classifyItems.get(position)).getFirstValue());
    	reloadList();
	}
	
	//显示分类查询对话框
	final void showClassifyDropdown() {
		dropdownPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		dropdownPopup.showAsDropDown(classifyView);
		classifyDialog.setWidth(classifyView.getWidth());
		classifyDialog.showAsDropDown(classifyView);
	
	}
	//初始地点filter
	private void createPlaceDialog() {
        placeDialog = new SpinnerPopupWindow(getActivity());
        
        placeDialog.setData(placeNames);
        placeDialog.setOnItemSelectedListener(new PlaceSelectListener(this));
        placeDialog.setOnDismissListener(new PlaceDismissListener(this));
	}
    /**
     * 选择地点行事件处理
     */
    final void selectPlace(int position) {
    	if(position < 0 || position > placeNames.length) {
    		return;
    	}
    	placeView.setText(placeNames[position]);
    	selectedPlace = placeNames[position];
    	// The place id is PlaceItem's id parsed as an int.
    	placeId = Integer.parseInt(((PlaceItem) placeItems.get(position)).getId());
    	
    	reloadList();
    }
    
    //显示地点查询对话框
    final void showPlaceDropdown() {	
    	dropdownPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// The background popup is anchored under classifyView here as well.
		dropdownPopup.showAsDropDown(classifyView);
    	placeDialog.setWidth(placeView.getWidth());
    	placeDialog.showAsDropDown(placeView);
	}    
    
//排序相关--------------------------------------------------------------------------------------
	
	private void createOrderDialog() {
        orderDialog = new SpinnerPopupWindow(getActivity());
        
        orderDialog.setData(orderNames);
        orderDialog.setOnItemSelectedListener(new OrderSelectListener(this));
        orderDialog.setOnDismissListener(new OrderDismissListener(this));
	}
    /**
     * 选择排序行事件处理
     */
    final void selectOrder(int position) {
    	if( position < 0 || position > orderNames.length) {
    		return;
    	}
    	orderView.setText(orderNames[position]);
    	selectedOrder = orderNames[position];
    	// The sort id is OrderItem's id parsed as an int.
    	orderId = Integer.parseInt(((OrderItem) orderItems.get(position)).getId());
    	
    	reloadList();
    }
    
    //显示排序查询对话框
    final void showOrderDropdown() {	
    	dropdownPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		dropdownPopup.showAsDropDown(classifyView);
    	orderDialog.setWidth(orderView.getWidth());
    	orderDialog.showAsDropDown(orderView);
	}
    /**
     * 装载分类、地点、排序按钮
     */
    final void bindFilterViews() {
    	// Called after each list reply and each what 111 reply, so dialogs and click listeners are
    	// rebuilt from the current arrays.
    	classifyView.setText(selectedClassify);
    	createClassifyDialog();
    	classifyView.setOnClickListener(new ClassifyClickListener(this));
    	
    	placeView.setText(selectedPlace);
    	createPlaceDialog();
    	placeView.setOnClickListener(new PlaceClickListener(this));
    	
    	orderView.setText(selectedOrder);
    	createOrderDialog();
    	orderView.setOnClickListener(new OrderClickListener(this));
    }

    
    /**
     * 无刷新条件变化重新加载列表
     */
    private void reloadList() {
    	// The list is hidden behind the progress layout; ShopListHandler reverses this when the
    	// reply arrives.
    	loadingLayout.setVisibility(View.VISIBLE);
   	    progressBar.setVisibility(View.VISIBLE);
   	    listView.setVisibility(View.INVISIBLE);
	    // refreshing makes the handler refill items and notify listAdapter, which needs an adapter
	    // left from an earlier first load.
	    refreshing = true;
    	loadingMore = false;
    	pageIndex = 1;
    	dataLoader.loadShopList(handler, pageIndex, classifyId, placeId, orderId);
	}	
  
	
}
