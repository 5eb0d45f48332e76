/*
 * Sends feedback requests and turns their responses into Handler messages. submitOpinion posts the
 * form and loadOpinionList fetches a page; both pass this object as the callback together with a
 * request code. onSuccess uses that code to decide how to parse the body. The handler receives
 * SUBMIT_CODE after an accepted submit, LIST_CODE with the parsed list, or
 * AppConfig.requestFailedCode on any error callback.
 */
package com.eldero.android.product.application.feedback.task;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.eldero.android.R;
import com.eldero.android.platform.net.AppConstants;
import com.eldero.android.platform.net.http.HttpRequest;
import com.eldero.android.platform.net.http.ResponseCallback;
import com.eldero.android.platform.view.ToastHelper;
import com.eldero.android.product.application.feedback.entity.OpinionEntity;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.config.UrlBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OpinionRequestCallback implements ResponseCallback {

	/**
	 * Passed to HttpRequest with each request and compared in onSuccess to tell the responses
	 * apart; also reused as message what values.
	 */
	public static int SUBMIT_CODE = 111;
	public static int LIST_CODE = 222;

	private Context context;
	private Handler handler;

	public OpinionRequestCallback(Context context,Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	/**
	 * 提交意见
	 */
	public void submitOpinion(String content, String contact, String loginName) {
		// 服务地址
		String url = UrlBuilder.getInstance().buildFeedbackUploadUrl();

		// Seven form fields: four app identifiers from AppConfig, plus the user's login name, the
		// feedback text and the contact.
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("siteid", AppConfig.siteId);
		paramMap.put("clienttype", AppConfig.clientType);
		paramMap.put("uuid", AppConfig.deviceId);
		paramMap.put("version", AppConfig.appVersion);
		paramMap.put("loginname", loginName);
		paramMap.put("content", content);
		paramMap.put("contact", contact);

		// 提交意见
		HttpRequest.post(url, paramMap, SUBMIT_CODE, this);
	}

	/**
	 * 加载意见列表
	 */
	public void loadOpinionList(String loginName, int page, String siteId) {
		// 服务地址
		String url = UrlBuilder.getInstance().buildFeedbackListUrl(loginName, page, siteId);

		// 获取意见列表
		HttpRequest.get(url, LIST_CODE, this);
	}

	@Override
	public void onSuccess(Bundle response, int code) {
		String responseString = response.getString(AppConstants.KEY_RESULT);

		if (code == SUBMIT_CODE) {
			// 提交返回
			try {
				JSONObject jsonObject = new JSONObject(responseString);
				String errormsg = "";
				// errormsg defaults to empty, so an absent or null field suppresses the toast in
				// both branches.
				if (!jsonObject.isNull("errormsg")) {
					errormsg = jsonObject.getString("errormsg");
				}
				// A response with no result field, or one that is not valid JSON, sends no
				// message, so the caller gets no completion signal for that submit.
				if (!jsonObject.isNull("result")) {
					String result = jsonObject.getString("result");
					// Only the exact string "true" counts as success; any message from the server
					// is toasted either way.
					if ("true".equals(result)) {
						// 提交成功
						if (!"".equals(errormsg)) {
							Toast.makeText(context, errormsg, Toast.LENGTH_SHORT).show();
						}
						Message msg = new Message();
						msg.what = SUBMIT_CODE;
						handler.sendMessage(msg);
					} else {
						// 提交失败
						if (!"".equals(errormsg)) {
							Toast.makeText(context, errormsg, Toast.LENGTH_SHORT).show();
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (code == LIST_CODE) {
			// 获取信息列表返回
			// Never null; on a parse error this holds an empty or partial list.
			ArrayList<OpinionEntity> opinionList = parseOpinionList(responseString);

			Message msg = new Message();
			msg.what = LIST_CODE;
			msg.obj = opinionList;
			handler.sendMessage(msg);
		}

	}

	@Override
	public void onError(Bundle errorResponse, int code) {
		String errorMsg = errorResponse.getString(AppConstants.KEY_RESULT);
		// Only the two known error strings show a toast; any other value skips the toast but still
		// sends the failure message.
		if (AppConstants.ERROR_NET.equals(errorMsg)) {
			ToastHelper.getInstance().show(context.getString(R.string.bad_net),context);
		} else if (AppConstants.ERROR_FAIL.equals(errorMsg)) {
			ToastHelper.getInstance().show(context.getString(R.string.server_error),context);
		}

		// 获取信息失败
		Message msg = new Message();
		msg.what = AppConfig.requestFailedCode;
		handler.sendMessage(msg);
	}

	/**
	 * 获取意见列表返回集
	 */
	private ArrayList<OpinionEntity> parseOpinionList(String responseString) {
		ArrayList<OpinionEntity> list = new ArrayList<OpinionEntity>();
		try {
			JSONObject jsonObject = new JSONObject(responseString);

			// A missing or null infolist yields an empty list rather than an error.
			if (!jsonObject.isNull("infolist")) {
				JSONArray jsonArray = jsonObject.getJSONArray("infolist");
				for (int i = 0; i < jsonArray.length(); i++) {
					OpinionEntity opinionEntity = new OpinionEntity();
					JSONObject infoObject = jsonArray.getJSONObject(i);

					// Each field is copied only when it is present and non-null, so absent fields
					// keep the entity's defaults.
					if (!infoObject.isNull("iid")) {
						opinionEntity.setId(infoObject.getString("iid"));
					}
					if (!infoObject.isNull("siteid")) {
						opinionEntity.setSiteId(infoObject.getString("siteid"));
					}
					if (!infoObject.isNull("content")) {
						opinionEntity.setContent(infoObject.getString("content"));
					}
					if (!infoObject.isNull("contact")) {
						opinionEntity.setContact(infoObject.getString("contact"));
					}
					if (!infoObject.isNull("createtime")) {
						opinionEntity.setCreateTime(infoObject.getString("createtime"));
					}
					if (!infoObject.isNull("loginname")) {
						opinionEntity.setLoginName(infoObject.getString("loginname"));
					}

					list.add(opinionEntity);
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return list;
	}

}
