/*
 * One instance serves every kind of request. Each message code also serves as the HTTP request
 * code, so onSuccess picks the matching parse by it and posts the result to the handler under that
 * same code. Parse failures, refused submissions and transport errors all end as an empty
 * requestFailedCode message, so the handler cannot tell which request failed.
 */
package com.eldero.android.product.components.interaction.report.model;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.eldero.android.R;
import com.eldero.android.platform.net.AppConstants;
import com.eldero.android.platform.net.http.HttpRequest;
import com.eldero.android.platform.net.http.ResponseCallback;
import com.eldero.android.platform.view.ToastHelper;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.config.UrlBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Requests the citizens' reports (broke/*.do) and answers on the handler: MSG_LIST with a page of
 * ReportEntity, MSG_SORTS with the sorts (ReportSortEntity), MSG_DETAIL with one ReportEntity and MSG_SENT
 * when a sent report was taken. A failed or refused request answers AppConfig.requestFailedCode. The detail
 * screen's handler also gets CommentRequest's codes, so these differ from those.
 */
public class ReportDataManager implements ResponseCallback {

	/**
	 * These values are passed to HttpRequest as request codes and come back unchanged to onSuccess
	 * and onError.
	 */
	public static final int MSG_LIST = 456;
	public static final int MSG_SORTS = 123;
	public static final int MSG_DETAIL = 789;
	public static final int MSG_SENT = 321;

	private Context context;
	private Handler handler;

	public ReportDataManager(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	/** A page of every user's reports: those below the page index (0: the newest) in the sort (""; all). */
	public void requestList(String pageSize, int pageIndex, String sortId) {
		HttpRequest.get(UrlBuilder.getInstance().buildBrokeListUrl(pageSize, pageIndex, sortId), MSG_LIST, this);
	}

	/** A page of the user's own reports, as requestList. */
	public void requestMyList(String pageSize, int pageIndex, String userId) {
		HttpRequest.get(UrlBuilder.getInstance().buildBrokeMyListUrl(pageSize, pageIndex, userId), MSG_LIST, this);
	}

	public void requestSortList() {
		HttpRequest.get(UrlBuilder.getInstance().buildBrokeGroupUrl(), MSG_SORTS, this);
	}

	public void requestDetail(String id) {
		HttpRequest.get(UrlBuilder.getInstance().buildBrokeDetailUrl(id), MSG_DETAIL, this);
	}

	/** Sends a report of the user (null: a guest) in the sort ("": none). */
	public void sendReport(String sortId, String content, String userId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("siteid", AppConfig.siteId);
		params.put("clienttype", AppConfig.clientType);
		params.put("uuid", AppConfig.deviceId);
		params.put("version", AppConfig.appVersion);
		// A null userId is put into the map as is; how the post treats it rests with HttpRequest.
		params.put("loginid", userId);
		params.put("classid", sortId);
		params.put("content", content);
		HttpRequest.post(new AppConfig().brokeAddUrl, params, MSG_SENT, this);
	}

	@Override
	public void onSuccess(Bundle bundle, int requestCode) {
		Object result;
		try {
			// The body under KEY_RESULT is parsed first for every code, and a body that is not a
			// JSON object goes to the catch below.
			JSONObject json = new JSONObject(bundle.getString(AppConstants.KEY_RESULT));
			if (requestCode == MSG_LIST) {
				ArrayList<ReportEntity> list = new ArrayList<ReportEntity>();
				// Report rows with missing fields still parse, because parseReport uses optString;
				// only a missing "list" array fails the page.
				JSONArray rows = json.getJSONArray("list");
				for (int i = 0; i < rows.length(); i++) {
					list.add(parseReport(rows.getJSONObject(i)));
				}
				result = list;
			} else if (requestCode == MSG_SORTS) {
				ArrayList<ReportSortEntity> sorts = new ArrayList<ReportSortEntity>();
				JSONArray rows = json.getJSONArray("list");
				for (int i = 0; i < rows.length(); i++) {
					ReportSortEntity sort = new ReportSortEntity();
					// Sorts are read with getString, so a row without classid or classname fails
					// the whole sort list, unlike report rows.
					sort.setId(rows.getJSONObject(i).getString("classid"));
					sort.setName(rows.getJSONObject(i).getString("classname"));
					sorts.add(sort);
				}
				result = sorts;
			} else if (requestCode == MSG_DETAIL) {
				result = parseReport(json.getJSONObject("info"));
			} else if ("true".equals(json.optString("result"))) {
				// MSG_SENT carries no object, and ReportSendHandler checks only the code.
				result = null;
			} else {
				String message = json.optString("message");
				// An absent or empty message falls back to a generic failure toast.
				ToastHelper.getInstance().show("".equals(message) ? "提交失败" : message, context);
				handler.sendEmptyMessage(AppConfig.requestFailedCode);
				return;
			}
		} catch (JSONException e) {
			// Malformed replies fail without a toast; the handler just gets the failure code.
			handler.sendEmptyMessage(AppConfig.requestFailedCode);
			return;
		}
		handler.obtainMessage(requestCode, result).sendToTarget();
	}

	@Override
	public void onError(Bundle bundle, int requestCode) {
		// Only a network error is toasted; any other error reaches the handler as the bare failure
		// code.
		if (AppConstants.ERROR_NET.equals(bundle.getString(AppConstants.KEY_RESULT))) {
			ToastHelper.getInstance().show(context.getString(R.string.bad_net), context);
		}
		handler.sendEmptyMessage(AppConfig.requestFailedCode);
	}

	/**
	 * Every field uses optString, so a missing key yields "" and a JSON null becomes the string
	 * "null". Server keys map onto other names here: classname to type, name to userName, headurl
	 * to avatarUrl. The token is never set.
	 */
	private static ReportEntity parseReport(JSONObject row) {
		ReportEntity report = new ReportEntity();
		report.setId(row.optString("id"));
		report.setType(row.optString("classname"));
		report.setLoginId(row.optString("loginid"));
		report.setUserName(row.optString("name"));
		report.setAvatarUrl(row.optString("headurl"));
		report.setTitle(row.optString("title"));
		report.setContent(row.optString("content"));
		report.setImageUrl(row.optString("imageurl"));
		report.setAudioUrl(row.optString("audiourl"));
		report.setVideoUrl(row.optString("videourl"));
		report.setTime(row.optString("time"));
		report.setIsReply(row.optString("isreply"));
		report.setReplyTime(row.optString("replytime"));
		report.setReplyContent(row.optString("replycontent"));
		report.setPageIndex(row.optString("pageindex"));
		return report;
	}
}
