/*
 * Requests the next page when the list asks for more: it marks the list activity as loading more
 * rather than refreshing, increments pageNo, then calls loadData.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;

class LoadMoreListener
  implements SingleLayoutListView.OnLoadMoreListener
{
  LoadMoreListener(Offline_Infolist offline_infolist)
  {
   infolist = offline_infolist;
  }

  @Override
  public void onLoadMore()
  {
    infolist.loadingMore = true;
    infolist.refreshing = false;
    infolist.pageNo += 1;
    infolist.loadData();
  }

  final Offline_Infolist infolist;
}
