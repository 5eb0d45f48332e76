/*
 * Refreshes the splash images on a background thread, using two directory slots, 1 and 2, with the
 * active one stored under the "index" preference. It asks the server for splash data, turns the
 * reply into model.path through UrlBuilder and ResponseHelper, and parses that path with
 * SplashParser. When parsing yields entries, their images are written into the other slot and the
 * preference then switches to it. Otherwise, if the current slot's file count differs from the
 * stored entities, those images are saved again into the current slot. It always ends by sending
 * what 123 to the handler it was given.
 */
package com.eldero.android.product.components.base.splash.model;

import android.os.Handler;
import android.os.Message;

import com.eldero.android.platform.net.AppConstants;
import com.eldero.android.platform.net.DirUtils;
import com.eldero.android.platform.net.ImageSaver;
import com.eldero.android.platform.net.SharedPrefUtils;
import com.eldero.android.platform.net.util.PathUtils;
import com.eldero.android.platform.net.util.ResponseHelper;
import com.eldero.android.product.config.UrlBuilder;
import com.eldero.android.product.components.ServerRequest;

import java.io.File;
import java.util.ArrayList;

class SplashLoadThread extends Thread {

	final SplashModel model;
	final Handler handler;

	SplashLoadThread(SplashModel model, Handler handler) {

		this.model = model;
		this.handler = handler;
	}

	@Override
	public void run() {
		// Defaults to slot 1 when the preference has never been set.
		int index = (Integer) SharedPrefUtils.get(model.context, "index", 1);
		String[] cachedimages = new String[0];
		// Read before parsing, because SplashParser may delete and replace these database rows.
		ArrayList oldinfos = model.getSplashEntities();
		File f = new File(AppConstants.SPLASH_DIR + index + "/");
		if (!f.exists()) {

			f.mkdirs();

		} else {

			// File.list can return null, which the check further down handles.
			cachedimages = f.list();
		}
		
		String response=new ServerRequest(model.context, model.db).requestSplash("1", "5");
		String webInfo=UrlBuilder.getInstance().buildSplashUrl(response);
		
		// When storage is not ready, model.path keeps its earlier value, initially "", which the
		// parser treats as no data.
		if(PathUtils.isStorageReady(AppConstants.ROOT_DIR)){
			model.path =ResponseHelper.decodeResponse(webInfo);
		}
		
		// 解析下载图片列表信息
		ArrayList newinfos = new SplashParser(model.context,model.db).parseSplash(model.path);
		SplashEntity entity;

		// 如果新启动页信息不为空,保存图片
		if (newinfos != null && newinfos.size() != 0) {
			int newindex = 1;
			// Picks the idle slot: index 1 gives 2, and index 2 or any other value gives 1.
			if (index == 1) {
				newindex = 2;
			}

			// The target slot is emptied so no images from an older set remain beside the new
			// ones.
			DirUtils.recreateDir(AppConstants.SPLASH_DIR + newindex
					+ "/");

			for (int i = 0; i < newinfos.size(); i++) {

				entity = (SplashEntity) newinfos.get(i);

				// Files are named splash0, splash1 and so on, in list order.
				ImageSaver.saveImage(entity.getInfoImg(),
						AppConstants.SPLASH_DIR + newindex + "/",
						"splash" + i);

			}
			// The new slot is recorded once its images are saved, so the slot in use stays whole.
			SharedPrefUtils.put(model.context, "index", newindex);
			// 判断缓存图片是否完整，否则重新下载
		} else if (oldinfos != null) {
			// For example, three stored entities but two cached files means all three images are
			// saved again.
			if (cachedimages == null || cachedimages.length != oldinfos.size()) {

				for (int i = 0; i < oldinfos.size(); i++) {

					entity = (SplashEntity) oldinfos.get(i);

					ImageSaver.saveImage(entity.getInfoImg(),
							AppConstants.SPLASH_DIR + index + "/",
							"splash" + i);

				}
			}
		}
		// 通知handler更新
		Message msg = new Message();
		// The receiving handler checks this code, so both sides must agree on it.
		msg.what = 123;
		handler.sendMessage(msg);
	}
}
