/*
 * Pull-to-refresh handler for ShopListFragment. It clears loadingMore, sets refreshing and resets
 * pageIndex to 1 before requesting page 1 with the current filter ids, so ShopListHandler replaces
 * the items with the reply.
 */
package com.eldero.android.product.components.independent.sale.control.classify;

import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;

class ShopListRefreshListener implements SingleLayoutListView.OnRefreshListener{  
	final ShopListFragment owner;   //记录外部类的指针

    ShopListRefreshListener(ShopListFragment owner){
    	this.owner=owner;
    }
      public void onRefresh() {
    	  owner.loadingMore=false;
		  owner.refreshing=true;
		  owner.pageIndex=1;
		  owner.dataLoader.loadShopList(owner.handler, owner.pageIndex, owner.classifyId, owner.placeId, owner.orderId);
      }
  }
