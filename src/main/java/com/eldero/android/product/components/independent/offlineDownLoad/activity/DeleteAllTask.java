/*
 * Runs once on the Timer thread that Offline_MyList.deleteAll starts, so the file and database
 * work stay off the main thread; message 100 hands the end back to the activity's handler.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import com.eldero.android.platform.net.AppConstants;
import com.eldero.android.platform.net.FileUtil;
import com.eldero.android.product.components.independent.offlineDownLoad.util.entity.DownloadEntity;

import java.util.ArrayList;
import java.util.TimerTask;

/**
 * 全部删除: removes every channel's unpacked files and the offline records, then tells the handler (100).
 */
class DeleteAllTask extends TimerTask {
	final Offline_MyList list;

	DeleteAllTask(Offline_MyList list) {
		this.list = list;
	}

	@Override
	public void run() {
		ArrayList channels = list.offlineDao.queryAllList();
		for (int i = 0; i < channels.size(); i++) {
			// Same folder OfflineDownloadTask unpacks into, rootPath + "res" + id, so each
			// channel's files go with it.
			FileUtil.deleteFile(AppConstants.rootPath + "res" + ((DownloadEntity) channels.get(i)).getResId());
		}
		// Records are cleared only after every folder is deleted, since the loop needs them to
		// know which folders exist.
		list.offlineDao.clearAll();
		list.handler.sendEmptyMessage(100);
	}
}
