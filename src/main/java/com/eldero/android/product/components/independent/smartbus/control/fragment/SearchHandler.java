/*
 * Delivers StationSearchModel results to SmartBusSearchFragment. A MSG_SEARCH message stores its
 * list in poiResults, and showSearchResults then rebuilds the list view. Messages with any other
 * what code are ignored.
 */
package com.eldero.android.product.components.independent.smartbus.control.fragment;

import android.os.Handler;
import android.os.Message;

import com.eldero.android.product.components.independent.smartbus.model.service.StationSearchModel;

import java.util.List;

class SearchHandler extends Handler {
	final SmartBusSearchFragment fragment;

	SearchHandler(SmartBusSearchFragment fragment) {
		// The no-argument Handler constructor binds to the Looper of the thread that creates it.
		// initModel builds this handler in onActivityCreated.
		super();
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == StationSearchModel.MSG_SEARCH) {
			// 查询返回结果
			fragment.poiResults = (List) msg.obj;
			fragment.showSearchResults();
		}
	}
}
