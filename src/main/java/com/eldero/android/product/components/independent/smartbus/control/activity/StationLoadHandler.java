/*
 * Takes the stations found by a search from a MSG_SEARCH message, stores them on the activity as
 * poiList, ends the list's pull-to-refresh and has the activity update its station list.
 */
package com.eldero.android.product.components.independent.smartbus.control.activity;

import android.os.Handler;
import android.os.Message;

import com.eldero.android.product.components.independent.smartbus.model.service.StationSearchModel;

import java.util.ArrayList;

/**
 * Ends the list's refresh and shows the lines through the station found.
 */
class StationLoadHandler extends Handler {
	final SmartBusStationActivity activity;

	StationLoadHandler(SmartBusStationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Other message codes are ignored and leave the refresh running.
		if (msg.what == StationSearchModel.MSG_SEARCH) {
			activity.poiList = (ArrayList) msg.obj;
			activity.listView.onRefreshComplete();
			activity.updateStationList();
		}
	}
}
