/*
 * Drives the offline list screen from messages sent by its load and download code, on the
 * handler's looper. 100 closes one pending load. 101 redraws progress for the current entry. 202
 * records a finished download and moves on to the next. 999 ends the busy state and stops
 * scheduling. 0 and 302 hide the loading views and show a toast. After 202, a new thread
 * increments currentIndex, and a 100 ms timer task starts the next download once canStartNext
 * allows.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.eldero.android.R;
import com.eldero.android.platform.view.ToastHelper;
import com.eldero.android.product.components.independent.offlineDownLoad.database.OfflineListDao;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * app离线列表消息处理
 */
class OfflineListHandler extends Handler {
	final Offline_MyList list;
	OfflineListHandler(Offline_MyList list){this.list = list;}
	@Override
	public void handleMessage(Message msg) {
			if (msg.what == 100) {
				list.loadingLayout.setVisibility(View.GONE);
				list.loadingBar.setVisibility(View.GONE);
				// Each 100 message finishes one pending task; the dialog, refresh timer and popup
				// are only closed when the last one arrives.
				list.pendingCount--;
				if (list.pendingCount == 0) {
					list.dialog.dismiss();
					list.refreshTimer.cancel();
					list.updateList();
					list.popupView.setVisibility(View.GONE);
				}
			} else if (msg.what == 101) {
				// While paused, progress updates are dropped and the views keep their last values.
				if(list.isPaused)
					return;
				NumberFormat nf = NumberFormat.getInstance();
				nf.setMaximumFractionDigits(2);
				// Example: 512 of 2048 bytes gives 25 and shows "25%", with at most two decimals
				// kept. When totalSize is 0, the double division gives NaN or infinity instead of
				// throwing.
				list.percentValue = nf.format((double) list.downloadedSize / list.totalSize * 100.0);
				// The bar's max and progress use the raw byte counts, so it shows the same ratio
				// as the percent text.
				list.progressBar.setMax((int) list.totalSize);
				list.progressBar.setProgress(list.downloadedSize);
				list.percentView.setText(list.percentValue + "%");
				list.statusText.setText("正在下载：" + list.entityList.get(list.currentIndex).getResName());
				// The count is one-based, so the first of three entries shows "1 / 3".
				list.countText.setText((list.currentIndex + 1) + " / " + list.entityList.size());
			} else if (msg.what == 202) {
				// The sizes are reset so the next download's progress starts from zero.
				list.downloadedSize = 0;
				list.totalSize = 0;
				list.statusText.setText("下载完成");
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
				list.finishDate = formatter.format(new Date());
				list.entityList.get(list.currentIndex).setResTime(list.finishDate);
				OfflineListDao dao = new OfflineListDao(list);
				// The entry, now stamped with today's date, is stored as downloaded, and then the
				// whole list is saved.
				dao.insertDownload(list.entityList.get(list.currentIndex));// 插入已下载
				dao.saveSelectList(list.entityList);
				list.listView.setSelection(list.currentIndex);
				// currentIndex is advanced on a new thread, and the timer task below reads it on
				// the Timer's thread to pick the next entry.
				new ListRefreshThread(this).start();
				// DownloadScheduleTask runs first after 100 ms and then every 100 ms; it starts
				// nothing until canStartNext is true.
				list.scheduleTimer.schedule(new DownloadScheduleTask(this), 100, 100);
			} else if (msg.what == 999) {
				list.loadingLayout.setVisibility(View.GONE);
				list.loadingBar.setVisibility(View.GONE);
				list.isBusy = false;
				// Cancelling stops the 100 ms polling; a cancelled java.util.Timer rejects any
				// task scheduled later.
				list.scheduleTimer.cancel();
				list.adapter.notifyDataSetChanged();
			} else if (msg.what == 0) {
				list.loadingLayout.setVisibility(View.GONE);
				list.loadingBar.setVisibility(View.GONE);
				ToastHelper.getInstance().show(list.getString(R.string.bad_net),list);
			} else if (msg.what == 301) {
				Log.i("scx", "解压成功==========");
			} else if (msg.what == 302) {
				list.loadingLayout.setVisibility(View.GONE);
				list.loadingBar.setVisibility(View.GONE);
				ToastHelper.getInstance().show("压缩文件不合法,可能被损坏!", list);
			}
		super.handleMessage(msg);
	}

}
