package com.eldero.android.product.components.independent.offlineDownLoad.util.task;

import android.content.Context;
import android.os.Handler;

import com.eldero.android.product.components.independent.offlineDownLoad.database.OfflineListDao;

import java.util.ArrayList;

/**
 * Gives the channels chosen for download.
 */
public class TaskLoader {

	private final Context context;

	public TaskLoader(Context context, Handler handler) {
		this.context = context;
	}

	/** The chosen channels (DownloadEntity), in the order they were saved. */
	public ArrayList loadTasks() {
		return new OfflineListDao(context).querySelectList();
	}
}
