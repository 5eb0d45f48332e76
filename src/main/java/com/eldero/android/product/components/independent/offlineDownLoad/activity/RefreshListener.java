/*
 * On pull-to-refresh, flags the list activity as refreshing rather than loading more, resets
 * pageNo to the first page, and reloads through loadData.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;

class RefreshListener
  implements SingleLayoutListView.OnRefreshListener
{
  RefreshListener(Offline_Infolist offline_infolist)
  {
    infolist=offline_infolist;
  }

  @Override
  public void onRefresh()
  {
    infolist.refreshing = true;
    infolist.loadingMore = false;
    infolist.pageNo = 1;
    infolist.loadData();
  }

  final Offline_Infolist infolist;
}
