package com.eldero.android.product.components.interaction.onlineSurvey.model;

import android.content.Context;
import android.os.Handler;

import com.eldero.android.platform.net.SharedPrefUtils;
import com.eldero.android.platform.net.http.HttpRequest;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.config.UrlBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Talks to the survey host (AppConfig.surveyHost, Interface/WSDC/...) and answers on the handler:
 * MSG_LIST with a page of SurveyItems, MSG_HTML with a survey's form page, MSG_SUBMIT with a Bundle
 * ("result": "success" or another word, "message"), MSG_RESULT with the SurveyQuestions of a survey's
 * results, MSG_FAIL when a request fails. Which surveys this device submitted is kept in the preferences.
 */
public class SurveyModel {

	public static final int MSG_LIST = 1;
	public static final int MSG_HTML = 2;
	public static final int MSG_SUBMIT = 3;
	public static final int MSG_RESULT = 4;
	public static final int MSG_FAIL = 5;

	final Context context;
	final Handler handler;
	/** The list pages loaded so far, page 1 first. */
	final ArrayList<ArrayList<SurveyItem>> pages = new ArrayList<ArrayList<SurveyItem>>();

	public SurveyModel(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	/** A copy of the loaded page pageNo (from 1), empty when that page is not loaded. */
	public ArrayList<SurveyItem> getSurveyList(int pageNo) {
		if (pageNo < 1 || pageNo > pages.size()) {
			return new ArrayList<SurveyItem>();
		}
		return new ArrayList<SurveyItem>(pages.get(pageNo - 1));
	}

	/**
	 * Loads the first page (requestType 1), which starts the pages again, or the page after the
	 * given item (requestType 2): by its start id and start time (pageType 1) or its search key
	 * (pageType 2).
	 */
	public void requestSurveyList(int pageType, String startId, String startTime, String searchKey,
			String researchKey, int requestType) {
		String url = UrlBuilder.getInstance().buildOnlineSurveyListUrl(pageType, startId, startTime,
				searchKey, researchKey, requestType);
		HttpRequest.get(url, MSG_LIST, new SurveyCallback(this, requestType));
	}

	public void requestSurveyHtml(String surveyId) {
		HttpRequest.get(UrlBuilder.getInstance().buildOnlineSurveyDetailUrl(surveyId), MSG_HTML,
				new SurveyCallback(this, 0));
	}

	public void requestSurveyResult(String surveyId) {
		HttpRequest.get(UrlBuilder.getInstance().buildOnlineSurveyResultUrl(surveyId), MSG_RESULT,
				new SurveyCallback(this, 0));
	}

	/** Sends the chosen option ids, comma-separated, as the form page's script joins them. */
	public void submitSurvey(String surveyId, String answers) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("siteid", AppConfig.siteId);
		params.put("uuid", AppConfig.deviceId);
		params.put("surveyid", surveyId);
		params.put("answers", answers);
		HttpRequest.post(AppConfig.surveyHost + "Interface/WSDC/OnlineSurveySubmit.jsp", params,
				MSG_SUBMIT, new SurveyCallback(this, 0));
	}

	public boolean isSubmitted(String surveyId) {
		return (Boolean) SharedPrefUtils.get(context, "survey_submitted_" + surveyId, false);
	}

	public void markSubmitted(String surveyId) {
		SharedPrefUtils.put(context, "survey_submitted_" + surveyId, true);
	}
}
