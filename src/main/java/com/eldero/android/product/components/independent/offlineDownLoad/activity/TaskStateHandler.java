/*
 * Handler bound to the main looper, so a download task on another thread can clear the list's
 * loading state.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;

class TaskStateHandler extends Handler {
    final Offline_MyList.OfflineDownloadTask task;
    final Offline_MyList list;
    TaskStateHandler(Offline_MyList.OfflineDownloadTask offlineDownloadTask, Looper mainLooper, Offline_MyList offline_myList) {
        // Passing the main looper delivers messages from a worker thread to the UI thread, where
        // the views may be changed.
        super(mainLooper);
        task = offlineDownloadTask;
        list = offline_myList;
    }
    @Override
    public void handleMessage(Message msg) {
        // Messages 111 and 222 both clear the loading flag and hide the loading layout and bar;
        // only 222 also logs. Other codes do nothing.
        if (msg.what == 111) {
            task.list.loading = false;
            task.list.loadingLayout.setVisibility(View.GONE);
            task.list.loadingBar.setVisibility(View.GONE);
        }else if (msg.what == 222) {
            task.list.loading = false;
            task.list.loadingLayout.setVisibility(View.GONE);
            task.list.loadingBar.setVisibility(View.GONE);
            Log.i("fpp123","showview");
        }
    }
}
