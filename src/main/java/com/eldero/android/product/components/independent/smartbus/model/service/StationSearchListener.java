/*
 * Called by the map SDK with each POI search result. It copies the places into an ArrayList and
 * posts them as MSG_SEARCH to the model's handler, the code the screens' handlers check for.
 */
package com.eldero.android.product.components.independent.smartbus.model.service;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiResult;

import java.util.ArrayList;

/**
 * Passes the places found to the model's handler.
 */
class StationSearchListener implements OnGetPoiSearchResultListener {
	final StationSearchModel model;

	StationSearchListener(StationSearchModel model) {
		this.model = model;
	}

	@Override
	public void onGetPoiResult(PoiResult result) {
		ArrayList<PoiInfo> places = new ArrayList<PoiInfo>(result.getAllPoi());
		model.handler.obtainMessage(StationSearchModel.MSG_SEARCH, places).sendToTarget();
	}
}
