/*
 * Stand-in for the map SDK's (com.baidu.mapapi) place search listener, which no registry serves.
 */
package com.baidu.mapapi.search.poi;

public interface OnGetPoiSearchResultListener {

	void onGetPoiResult(PoiResult result);
}
