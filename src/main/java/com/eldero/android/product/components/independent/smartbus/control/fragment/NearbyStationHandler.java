/*
 * Receives MSG_SEARCH from the nearby search and passes the places to showStations while the
 * fragment is still attached to an activity; other codes are ignored.
 */
package com.eldero.android.product.components.independent.smartbus.control.fragment;

import android.os.Handler;
import android.os.Message;

import com.eldero.android.product.components.independent.smartbus.model.service.StationSearchModel;

import java.util.List;

/**
 * Lists the stations found nearby.
 */
class NearbyStationHandler extends Handler {
	final NearbyStationFragment fragment;

	NearbyStationHandler(NearbyStationFragment fragment) {
		this.fragment = fragment;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == StationSearchModel.MSG_SEARCH && fragment.getActivity() != null) {
			fragment.showStations((List) msg.obj);
		}
	}
}
