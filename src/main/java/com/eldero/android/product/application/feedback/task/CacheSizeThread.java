/*
 * Background thread that sizes the cache directory, creating it first if it is absent. It posts
 * the resulting display string as message what 1 to the CacheManager's handler.
 */
package com.eldero.android.product.application.feedback.task;

import android.os.Message;

import com.eldero.android.platform.net.AppConstants;
import com.eldero.android.platform.net.FileUtil;

import java.io.File;
import java.text.DecimalFormat;

class CacheSizeThread extends Thread {
    final CacheManager cacheManager;

     CacheSizeThread(CacheManager cacheManager) {
        this.cacheManager = cacheManager;
    }

    @Override
    public void run() {
    	DecimalFormat df = new DecimalFormat("#,##0.00");
		double cacheSize = 0;
		String calString = "";
		
		File dirFile = new File(AppConstants.CACHE_DIR);
		if (!dirFile.exists()) {
			dirFile.mkdirs();
		}
		cacheSize = FileUtil.getDirSize(dirFile);
		// The size is read as megabytes: 1234.5 gives "1,234.50MB", 0.5 becomes 512 and gives
		// "512.00KB", and exactly 0 gives an empty string.
		if (cacheSize >= 1) {
			calString = df.format(cacheSize) + "MB";
		} else if (cacheSize == 0) {
			calString = "";
		} else {
			cacheSize = 1024 * cacheSize;
			calString = df.format(cacheSize) + "KB";
		}
		
		Message msg = new Message();
		msg.obj = calString;
		msg.what = 1;
		cacheManager.handler.sendMessage(msg);
		
    }
}
