/*
 * Runs on a Timer thread and starts the next entry's download once the list allows it.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import java.util.TimerTask;

/**
 * 下载任务调度
 */
class DownloadScheduleTask extends TimerTask {
    final OfflineListHandler handler;
    DownloadScheduleTask(OfflineListHandler mListHandler){
        handler = mListHandler;
    } 
    @Override
    public void run() {
        // canStartNext is cleared before the task starts, so later ticks start nothing until the
        // flag is set again. An index past the end of entityList also starts nothing.
        if (handler.list.canStartNext && handler.list.currentIndex < handler.list.entityList.size()) {
            handler.list.canStartNext = false;
            handler.list.downloadTask = handler.list.new OfflineDownloadTask(handler.list.entityList.get(handler.list.currentIndex));
            handler.list.downloadTask.execute();
        }
    }
}
