/*
 * Measures and clears local cache directories and reports results through the Handler given to the
 * constructor. calculateCacheSize starts a CacheSizeThread that posts message what 1.
 * ClearCacheTask is an inner class created through a CacheManager instance; it deletes the cache
 * folders off the main thread and posts what 789. Both paths need a non-null handler.
 */
package com.eldero.android.product.application.feedback.task;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.eldero.android.platform.net.AppConstants;
import com.eldero.android.platform.net.FileUtil;
import com.eldero.android.platform.net.ImageLoader;

public class CacheManager{
	Handler handler;

	public CacheManager(Handler handler) {
		this.handler = handler;
	}
	public CacheManager() {
	}
	
	
	//计算缓存大小
	public void calculateCacheSize(){
		new CacheSizeThread(this).start();
	}
	
	

    //清除缓存
	public class ClearCacheTask extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			return clearCache(params);
		}

		@Override
		protected void onPostExecute(String result) {
			onClearFinished(result);
		}

		protected String clearCache(String... params) {
			// Deletes five directories and then the image loader's cache. It returns the same
			// success string whenever it finishes, so onClearFinished posts 789 after every run
			// that completes.
			FileUtil.deleteFile(AppConstants.DATA_CACHE_DIR);
			FileUtil.deleteFile(AppConstants.TEMP_CACHE_DIR);
			FileUtil.deleteFile(AppConstants.LOG_DIR);
			FileUtil.deleteFile(AppConstants.DOWNLOAD_DIR);
			FileUtil.deleteFile(AppConstants.OFFLINE_DIR);
			ImageLoader.clearCache();
			
			return "success";
		}

		protected void onClearFinished(String result) {
			if(result != null && "success".equals(result)){
				Message msg = new Message();
				msg.what = 789;
				handler.sendMessage(msg);
			}
			super.onPostExecute(result);
		}
	}
	
	
	
}
