package com.eldero.android.product.components.interaction.onlineSurvey.model;

import android.os.Bundle;

import com.eldero.android.platform.net.AppConstants;
import com.eldero.android.platform.net.http.ResponseCallback;

import org.json.JSONException;

import java.util.ArrayList;

/**
 * Turns a reply of the survey host into the model's message; the request code is the message to send.
 * A list page is kept by the model: requestType 1 starts the pages again, 2 adds the next one.
 */
class SurveyCallback implements ResponseCallback {

	final SurveyModel model;
	final int requestType;

	SurveyCallback(SurveyModel model, int requestType) {
		this.model = model;
		this.requestType = requestType;
	}

	@Override
	public void onSuccess(Bundle bundle, int requestCode) {
		String body = bundle.getString(AppConstants.KEY_RESULT);
		Object answer;
		try {
			if (requestCode == SurveyModel.MSG_LIST) {
				ArrayList<SurveyItem> page = SurveyParser.parseList(body);
				if (requestType == 1) {
					model.pages.clear();
				}
				model.pages.add(page);
				answer = page;
			} else if (requestCode == SurveyModel.MSG_RESULT) {
				answer = SurveyParser.parseResult(body);
			} else if (requestCode == SurveyModel.MSG_SUBMIT) {
				answer = SurveyParser.parseSubmit(body);
			} else {
				answer = body;
			}
		} catch (JSONException e) {
			onError(bundle, requestCode);
			return;
		}
		model.handler.obtainMessage(requestCode, answer).sendToTarget();
	}

	@Override
	public void onError(Bundle bundle, int requestCode) {
		model.handler.sendEmptyMessage(SurveyModel.MSG_FAIL);
	}
}
