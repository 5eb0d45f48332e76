package com.eldero.android.product.components.base.subscribe.model;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.eldero.android.R;
import com.eldero.android.platform.net.AppConstants;
import com.eldero.android.platform.net.http.HttpRequest;
import com.eldero.android.platform.net.http.ResponseCallback;
import com.eldero.android.platform.view.ToastHelper;
import com.eldero.android.product.components.base.user.model.UserInfoEntity;
import com.eldero.android.product.components.base.user.model.UserModel;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.config.UrlBuilder;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Loads the classes of channels, every channel and the user's channels, and subscribes or cancels
 * one, for the stored user. Each list reaches the handler as an ArrayList in obj, with what set to its
 * MSG_ code; a failed load sends AppConfig.requestFailedCode. A change sends MSG_SUBSCRIBE_STATE with arg1
 * the channel's state after it (1 subscribed, 2 not) and arg2 the list position it was given. The user's
 * channels are kept in the app's database.
 */
public class SubscribeModel implements ResponseCallback {

	public static final int MSG_SUBSCRIBE_STATE = 601;
	public static final int MSG_CLASSIFY_LOADED = 602;
	public static final int MSG_INFO_LOADED = 603;
	public static final int MSG_MY_LOADED = 604;

	Context context;
	Handler handler;
	private DbUtils dbManager;

	public SubscribeModel(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
		dbManager = DbUtils.create(context, "jmportal.db", 2, null);
	}

	public void loadClassify() {
		HttpRequest.get(UrlBuilder.getInstance().buildBookCatesDimensionUrl(loginId()), MSG_CLASSIFY_LOADED, this);
	}

	public void loadInfoList() {
		HttpRequest.get(UrlBuilder.getInstance().buildBookCatesListUrl(loginId()), MSG_INFO_LOADED, this);
	}

	public void loadMyList() {
		HttpRequest.get(UrlBuilder.getInstance().buildMyBookCatesListUrl(loginId()), MSG_MY_LOADED, this);
	}

	/** type 1 subscribes the channel, 2 cancels it; position comes back in arg2. */
	public void changeSubscribe(String resourceId, int type, int position) {
		// UrlBuilder writes its first argument as resourceid and its second as loginid.
		String url = UrlBuilder.getInstance().buildMyBookCatesUrl(resourceId, loginId(), type);
		HttpRequest.get(url, type, new SubscribeStateCallback(this, type, position));
	}

	/** The user's channels as last loaded. */
	public ArrayList<SubscribeEntity> getLocalList() {
		ArrayList<SubscribeEntity> list = new ArrayList<SubscribeEntity>();
		try {
			list.addAll(dbManager.findAll(SubscribeEntity.class));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return list;
	}

	/** Forgets the user's channels kept on the device. */
	public void clearAll() {
		try {
			dbManager.deleteAll(SubscribeEntity.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	private String loginId() {
		UserInfoEntity user = new UserModel(context, null).getUserInfo();
		return user == null ? "" : user.getUserId();
	}

	@Override
	public void onSuccess(Bundle bundle, int requestCode) {
		Message msg = new Message();
		msg.what = requestCode;
		try {
			JSONObject json = new JSONObject(bundle.getString(AppConstants.KEY_RESULT));
			if (requestCode == MSG_CLASSIFY_LOADED) {
				ArrayList<SubscribeClassifyEntity> list = new ArrayList<SubscribeClassifyEntity>();
				JSONArray array = json.getJSONArray("classlist");
				for (int i = 0; i < array.length(); i++) {
					SubscribeClassifyEntity entity = new SubscribeClassifyEntity();
					entity.setClassId(array.getJSONObject(i).optString("classid"));
					entity.setClassname(array.getJSONObject(i).optString("classname"));
					list.add(entity);
				}
				msg.obj = list;
			} else {
				ArrayList<SubscribeEntity> list = parseInfoList(json.getJSONArray("infolist"));
				if (requestCode == MSG_MY_LOADED) {
					clearAll();
					dbManager.saveAll(list);
				}
				msg.obj = list;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			msg.what = AppConfig.requestFailedCode;
		} catch (DbException e) {
			e.printStackTrace();
		}
		handler.sendMessage(msg);
	}

	private ArrayList<SubscribeEntity> parseInfoList(JSONArray array) throws JSONException {
		ArrayList<SubscribeEntity> list = new ArrayList<SubscribeEntity>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject object = array.getJSONObject(i);
			SubscribeEntity entity = new SubscribeEntity();
			entity.setResourceId(object.optString("resourceid"));
			entity.setResourceName(object.optString("resourcename"));
			entity.setCateimgUrl(object.optString("cateimg"));
			entity.setClassId(object.optString("classid"));
			entity.setTopid(object.optInt("topid"));
			entity.setSubscribed(object.optInt("subscribed") == 1);
			list.add(entity);
		}
		return list;
	}

	@Override
	public void onError(Bundle bundle, int requestCode) {
		showError(bundle);
		Message msg = new Message();
		msg.what = AppConfig.requestFailedCode;
		handler.sendMessage(msg);
	}

	void showError(Bundle bundle) {
		if (AppConstants.ERROR_NET.equals(bundle.getString(AppConstants.KEY_RESULT))) {
			ToastHelper.getInstance().show(context.getString(R.string.bad_net), context);
		} else {
			ToastHelper.getInstance().show(context.getString(R.string.server_error), context);
		}
	}
}
