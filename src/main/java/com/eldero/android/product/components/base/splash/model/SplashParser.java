/*
 * Turns a JSON splash reply into SplashEntity objects and replaces the stored ones. Rows are
 * replaced only when the JSON has "pics" and a non-null "flag" that ServerRequest.isFlagMatched
 * reports as unmatched for "1" and "5". In every other case the result is an empty list. After an
 * exception, the result holds whatever entries were collected before it. SplashLoadThread takes
 * any non-empty result as a new image set.
 */
package com.eldero.android.product.components.base.splash.model;

import android.content.Context;

import com.eldero.android.product.components.ServerRequest;
import com.lidroid.xutils.DbUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 启动页信息解析器,负责将网络获取的信息保存在数据库中
 * */
public class SplashParser {

	public static int splashIndex = 0;

	public static int splashCount = 0;

	private DbUtils db;
	private Context context;

	public SplashParser(Context context,DbUtils db) {
		super();
		this.context = context;
		this.db=db;
	}
	/**
	 * 更新首页图片数据集合
	 * 
	 * @param resultinfo
	 * @return infos
	 * */
	public ArrayList parseSplash(String resultinfo) {
		ArrayList infos = new ArrayList();
		// Null, empty or "{}" input skips parsing and returns the empty list.
		if (resultinfo == null || "".equals(resultinfo)
				|| "{}".equals(resultinfo)) {

		} else {
			try {
				JSONObject json = new JSONObject(resultinfo);
				if (!json.isNull("pics")) {
					ServerRequest reqtool=new ServerRequest(context,db);
					// A matching flag leaves the database untouched and returns an empty list, so
					// SplashLoadThread keeps the current slot.
					if(!json.isNull("flag")&&!reqtool.isFlagMatched("1","5",json.getString("flag"))){
						db.deleteAll(SplashEntity.class);
						JSONArray array = json.getJSONArray("pics");
						for (int i = 0; i < array.length(); i++) {
							JSONObject jb = array.getJSONObject(i);
							SplashEntity entity = new SplashEntity();
							// Missing fields default to "". Entries without a picture are dropped,
							// so list positions can differ from array positions.
							String pic = jb.optString("pic", "");
							String text = jb.optString("text", "");
							String link = jb.optString("link", "");

							if (null != pic && !("".equals(pic))) {
								entity.setInfoImg(pic);
								entity.setText(text);
								entity.setLink(link);
								infos.add(entity);
							}
						}
						// Only the kept entries are stored, after the old rows were deleted above.
						db.saveAll(infos);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return infos;
	}
}
