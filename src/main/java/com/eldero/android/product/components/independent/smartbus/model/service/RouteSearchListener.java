package com.eldero.android.product.components.independent.smartbus.model.service;

import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.ArrayList;

/**
 * Takes the lines through the route's first stop, then searches the second and sends the model's handler
 * MSG_ROUTE with the lines both have.
 */
class RouteSearchListener implements OnGetPoiSearchResultListener {
	final StationSearchModel model;
	final PoiSearch search;
	final String to;
	final String city;
	ArrayList<String> fromLines;

	RouteSearchListener(StationSearchModel model, PoiSearch search, String to, String city) {
		this.model = model;
		this.search = search;
		this.to = to;
		this.city = city;
	}

	@Override
	public void onGetPoiResult(PoiResult result) {
		ArrayList<String> lines = StationSearchModel.linesThrough(result.getAllPoi());
		if (fromLines == null) {
			fromLines = lines;
			search.searchInCity(new PoiCitySearchOption().city(city).keyword(to).pageNum(0));
		} else {
			lines.retainAll(fromLines);
			model.handler.obtainMessage(StationSearchModel.MSG_ROUTE, lines).sendToTarget();
		}
	}
}
