/*
 * Pull-to-refresh handler for ShopOrderList. It sets refreshing, clears loadingMore and resets
 * pageIndex to 1 before requesting the first page of the user's orders of the current type, so the
 * flags are already in place when list.dataHandler receives the reply.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;

class ShopOrderListRefreshListener implements SingleLayoutListView.OnRefreshListener{  
	final ShopOrderList list;
	ShopOrderListRefreshListener(ShopOrderList list){
		this.list=list;
	}	
	  public void onRefresh() {
		  
		  list.refreshing=true;
		  list.loadingMore=false;
		  list.pageIndex=1;
		  list.saleApi.requestOrderList(list.dataHandler, list.userName,list.orderType, list.pageIndex, list.pageSize);
	  }
  }
