/*
 * Passes SurveyModel replies to SurveyListFragment: every reply ends the list's loading state, and
 * only a list reply makes the fragment show the page.
 */
package com.eldero.android.product.components.interaction.onlineSurvey.activity;

import android.os.Handler;
import android.os.Message;

import com.eldero.android.product.components.interaction.onlineSurvey.model.SurveyModel;

import java.util.ArrayList;

class ListHandler extends Handler {
	final SurveyListFragment fragment;

	ListHandler(SurveyListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		// Runs before the message check, so a failed or unexpected reply still stops the refresh
		// or load-more indicator.
		fragment.listView.onLoadComplete();
		if (msg.what == SurveyModel.MSG_LIST) {
			fragment.pageList = (ArrayList) msg.obj;
			fragment.showPage();
		}
	}
}
