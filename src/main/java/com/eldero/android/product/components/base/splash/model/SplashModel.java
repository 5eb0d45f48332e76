/*
 * Holds the context, database handle and parsed path that SplashLoadThread reads and writes
 * directly. getCachedImagePaths lists the files in the slot named by the "index" preference.
 * getSplashEntities returns the stored SplashEntity rows, and loadSplash starts the background
 * refresh that reports back through the handler.
 */
package com.eldero.android.product.components.base.splash.model;

import android.content.Context;
import android.os.Handler;

import com.eldero.android.platform.net.AppConstants;
import com.eldero.android.platform.net.SharedPrefUtils;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import java.io.File;
import java.util.ArrayList;

public class SplashModel {

	DbUtils db;

	Context context;
	/**
	 * Stays "" until SplashLoadThread stores a decoded response here.
	 */
	String path = "";

	public SplashModel(Context context) {
		this.context = context;
		// Opens database version 2 with no upgrade listener.
		db = DbUtils.create(context, "jmportal.db",
				2, null);
		db.configDebug(true);
		db.configAllowTransaction(true);
	}

	public ArrayList getCachedImagePaths() {

		// Uses the same key and default as SplashLoadThread, so both read the same slot.
		int index = (Integer) SharedPrefUtils.get(context, "index", 1);

		ArrayList imagepaths = new ArrayList();

		File f = new File(AppConstants.SPLASH_DIR + index + "/");

		if (!f.exists()) {

			f.mkdirs();

		} else {

			// Order follows File.list. A missing or empty directory gives an empty list.
			String[] arr = f.list();

			if (arr != null && arr.length > 0) {

				for (int i = 0; i < arr.length; i++) {

					imagepaths.add(AppConstants.SPLASH_DIR + index + "/"
							+ arr[i]);

				}
			}

		}
		return imagepaths;
	}

	/**
	 * 获取启动页信息实体bean集合
	 * */
	public ArrayList getSplashEntities() {

		ArrayList infolist = new ArrayList();
		// 查询数据库数据
		try {
			infolist = (ArrayList) db.findAll(SplashEntity.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
		return infolist;

	}

	/**
	 * 获取并加载启动页图片及信息列表
	 * */

	public void loadSplash(Handler handler) {

		SplashLoadThread thread = new SplashLoadThread(this, handler);
		thread.start();
	}

}
