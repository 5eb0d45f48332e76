/*
 * Delivers a loaded page of entries to the info list screen on this handler's thread; messages
 * with any other what code are ignored.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

class InfolistHandler extends Handler{
    final Offline_Infolist infolist;

    InfolistHandler(Offline_Infolist offline_infolist)
    {
        super();
        infolist = offline_infolist;
    }

    // Message 123 carries a freshly loaded page of entries
    @Override
    public void handleMessage(Message message)
    {
        if(message.what == 123)
        {
            // Clears the failure flag and ends both the refresh and the load-more state before
            // swapping in the new list, so showList draws an idle list.
            infolist.listView.setLoadFailed(false);
            infolist.listView.onRefreshComplete();
            infolist.listView.onLoadMoreComplete();
            infolist.resultList = (ArrayList)message.obj;
            infolist.showList();
        }
    }
}
