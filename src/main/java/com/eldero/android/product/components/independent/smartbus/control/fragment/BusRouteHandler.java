/*
 * Receives MSG_ROUTE from the model's route search and passes the list of line names to the
 * fragment while it is attached to an activity; other message codes are ignored.
 */
package com.eldero.android.product.components.independent.smartbus.control.fragment;

import android.os.Handler;
import android.os.Message;

import com.eldero.android.product.components.independent.smartbus.model.service.StationSearchModel;

import java.util.List;

/**
 * Lists the lines that serve both stops.
 */
class BusRouteHandler extends Handler {
	final BusRouteFragment fragment;

	BusRouteHandler(BusRouteFragment fragment) {
		this.fragment = fragment;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == StationSearchModel.MSG_ROUTE && fragment.getActivity() != null) {
			fragment.showLines((List<String>) msg.obj);
		}
	}
}
