/*
 * Takes SurveyModel replies for OnlineSurveyResult: a result reply replaces the activity's list,
 * and every reply then rebinds the adapter.
 */
package com.eldero.android.product.components.interaction.onlineSurvey.activity;

import android.os.Handler;
import android.os.Message;

import com.eldero.android.product.components.interaction.onlineSurvey.model.SurveyModel;

import java.util.ArrayList;

class ResultHandler extends Handler {
	final OnlineSurveyResult resultActivity;

	ResultHandler(OnlineSurveyResult resultActivity) {
		this.resultActivity = resultActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == SurveyModel.MSG_RESULT) {
			resultActivity.results = (ArrayList) msg.obj;
		}
		// Runs on every message, so a non-result reply still binds the list held at that time
		// (empty until a result arrives).
		resultActivity.bindAdapter();
	}
}
