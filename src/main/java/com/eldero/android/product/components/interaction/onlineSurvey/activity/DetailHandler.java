/*
 * Routes SurveyModel replies to OnlineSurveyDetail on the thread that created it. An HTML reply
 * stores the page and loads it. A submit reply whose result is "success" marks the survey
 * submitted and swaps to the result screen; any other result shows the returned message.
 */
package com.eldero.android.product.components.interaction.onlineSurvey.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.eldero.android.R;
import com.eldero.android.product.components.interaction.onlineSurvey.model.SurveyModel;

class DetailHandler extends Handler {
	final OnlineSurveyDetail detail;

	DetailHandler(OnlineSurveyDetail detail) {
		this.detail = detail;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == SurveyModel.MSG_HTML) {
			detail.html = (String) msg.obj;
			detail.loadSurveyHtml();
		} else if (msg.what == SurveyModel.MSG_SUBMIT) {
			Bundle bundle = (Bundle) msg.obj;
			if ("success".equals(bundle.getString("result"))) {
				// Recorded before leaving, so the list's isSubmitted check can open this survey's
				// results instead of its form.
				detail.model.markSubmitted(detail.surveyId);
				Intent intent = new Intent(detail, OnlineSurveyResult.class);
				intent.putExtra("surveyid", detail.surveyId);
				detail.startActivity(intent);
				detail.overridePendingTransition(0, R.anim.activity_out);
				// Finishing after starting the result screen drops the form from the back stack,
				// so Back from the results skips it.
				detail.finish();
			} else {
				// Any other result shows the returned message.
				Toast.makeText(detail, bundle.getString("message"), Toast.LENGTH_SHORT).show();
			}
		}
	}
}
