/*
 * Processes SaleApi replies for ShopListFragment on the main thread, writing directly into the
 * fragment's fields. A MSG_SHOP_LIST reply carries four lists. The first three become the name
 * arrays for the category, place and sort dropdowns. The fourth is the product page, which is used
 * according to the fragment's flags: build the adapter on the first load, replace the items on
 * refresh, append on load-more. A what 111 reply refills the category names and requests the list
 * again; MSG_LOAD_FAILED shows the no-data layout.
 */
package com.eldero.android.product.components.independent.sale.control.classify;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.eldero.android.R;
import com.eldero.android.platform.view.ToastHelper;
import com.eldero.android.product.components.independent.sale.model.ItemContainer;
import com.eldero.android.product.components.independent.sale.data.model.OrderItem;
import com.eldero.android.product.components.independent.sale.data.model.PlaceItem;
import com.eldero.android.product.components.independent.sale.model.ResultLists;
import com.eldero.android.product.components.independent.sale.model.TextPair;
import com.eldero.android.product.components.independent.sale.control.adapter.ShopInfoAdapter;
import com.eldero.android.product.components.independent.sale.model.service.SaleApi;

	class ShopListHandler extends Handler{

        final ShopListFragment owner;//记录外部类的指针

        ShopListHandler(ShopListFragment owner){
    		this.owner=owner;
    	}
	@Override
	public void handleMessage(Message msg) {
		
		//列表数据获取完成
		if(msg.what==SaleApi.MSG_SHOP_LIST)
        {   
			// Every list reply rebuilds the filter arrays and dialogs, including a load-more page.
			owner.dataResult=(ResultLists) msg.obj;
			
			//设置地点、排序类型
        	owner.classifyView.setVisibility(View.VISIBLE);
        	owner.placeView.setVisibility(View.VISIBLE);
        	owner.orderView.setVisibility(View.VISIBLE);
        	
        	owner.classifyItems = owner.dataResult.getFirstList();
        	owner.placeItems = owner.dataResult.getSecondList();
        	owner.orderItems = owner.dataResult.getThirdList();   	
        	
        			    

			    // Each array is sized to its item list, so dropdown index i matches item i.
			    owner.classifyNames = new String[owner.classifyItems.size()];
			    owner.placeNames = new String[owner.placeItems.size()];
			    owner.orderNames = new String[owner.orderItems.size()];

    			
    			for(int index = 0; index < owner.classifyItems.size(); index++) {
    				// The label is the TextPair's second value; selectClassify parses the first
    				// value as the id.
    				owner.classifyNames[index] = ((TextPair)owner.classifyItems.get(index)).getSecondValue();
    			}

    			
    			for(int index = 0; index < owner.placeItems.size(); index++) {
    				owner.placeNames[index] = ((PlaceItem)owner.placeItems.get(index)).getName();
    			}
    			for(int index = 0; index < owner.orderItems.size(); index++) {
    				owner.orderNames[index] = ((OrderItem)owner.orderItems.get(index)).getName();
    			}
			
			    // The arrays must be filled before this call, because bindFilterViews hands them
			    // to new dropdowns.
			    owner.bindFilterViews();
			
   	        owner.loadingLayout.setVisibility(View.GONE);
   	        owner.progressBar.setVisibility(View.GONE);

   	        owner.listView.setVisibility(View.VISIBLE);

   	        //获取列表items
   	        
			if( ( !owner.refreshing ) && ( !owner.loadingMore )) {   
			    // items becomes the returned list itself, and a new adapter is built over it.
			    owner.items =owner.dataResult.getFourthList();
	   	        if(owner.items.size() > 0) {
	   		       owner.noDataLayout.setVisibility(View.GONE);
	   		    } else {
	   		       owner.noDataLayout.setVisibility(View.VISIBLE);
	   		
	   	        }
	   	        
			    owner.listAdapter = new ShopInfoAdapter(owner.items, owner.getActivity());
			    owner.listView.setAdapter(owner.listAdapter);
			    	
			}else if(owner.refreshing) {
			     
				// Ends the pull-to-refresh animation before the data is swapped.
				owner.listView.onRefreshComplete(); //执行刷新完毕事件

			   	owner.newItems=owner.dataResult.getFourthList();					    	
			    // items is cleared and refilled in place rather than reassigned before listAdapter
			    // is notified.
			    owner.items.clear();
			    
			    if( owner.newItems.size() > 0) {
				       owner.items.addAll(owner.newItems);
		    	}
				        
				    if(owner.items.size() > 0) {
		   		       owner.noDataLayout.setVisibility(View.GONE);
		   		    } else {
		   		       owner.noDataLayout.setVisibility(View.VISIBLE);
	   		        }
	   		         
				
			    owner.listAdapter.notifyDataSetChanged();
			    owner.listView.setSelection(0);

				// Clearing both flags makes the next reply without a flag build a new adapter.
				owner.refreshing = false;
			    owner.loadingMore = false;
			    
			
			}else if(owner.loadingMore){
				// Ends the load-more footer animation.
				owner.listView.onLoadMoreComplete(); //执行加载下一页事件
				
				owner.refreshing = false;
				owner.loadingMore = false;
				
				owner.newItems=owner.dataResult.getFourthList();
				
				// An empty page decrements pageIndex, for example from 3 to 2, and shows a
				// no-more-data toast.
				if( owner.newItems.size() > 0) {
				       owner.items.addAll(owner.newItems);
				    if(owner.items.size() > 0) {
		   		       owner.noDataLayout.setVisibility(View.GONE);
		   		    } else {
		   		       owner.noDataLayout.setVisibility(View.VISIBLE);
	   		        }
			           
			           owner.listAdapter.notifyDataSetChanged();

			    }else{
			    	//没有更多数据
				    owner.pageIndex--;
				    ToastHelper.getInstance().show(owner.getActivity().getString(R.string.nomore), owner.getActivity()); //暂时无数据
			    }
			}			
        }
		
		//筛选初始化完成
		if(msg.what==111)
		{
			owner.classifyResult=(ItemContainer) msg.obj;			
			owner.moreItems = owner.classifyResult.getItems();			
	    	owner.classifyView.setVisibility(View.VISIBLE);
	    	owner.placeView.setVisibility(View.VISIBLE);
	    	owner.orderView.setVisibility(View.VISIBLE);
			for(int index = 0; index < owner.moreItems.size(); index++) {
				// Entries are written by index into the existing classifyNames, which must be at
				// least as long as moreItems, so a list reply must have arrived first.
				owner.classifyNames[index] = (String)owner.moreItems.get(index);
			}
			owner.bindFilterViews();
		    // After the filters are rebound, reloads the list with the current page and filter
		    // ids.
		    owner.dataLoader.loadShopList(owner.handler, owner.pageIndex, owner.classifyId, owner.placeId, owner.orderId);
					    						
		}
		//列表加载失败
		 else if(msg.what == SaleApi.MSG_LOAD_FAILED){
		        //显示无数据布局
   	        owner.loadingLayout.setVisibility(View.GONE);
	   	    owner.progressBar.setVisibility(View.GONE);

	   	    owner.listView.setVisibility(View.VISIBLE);
	   	    
	   	    // Only views change here; refreshing, loadingMore and pageIndex keep their values.
	   	    owner.noDataLayout.setVisibility(View.VISIBLE);

	   	
	   }
		
	}
		
	}
