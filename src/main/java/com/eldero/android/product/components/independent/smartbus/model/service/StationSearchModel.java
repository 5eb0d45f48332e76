package com.eldero.android.product.components.independent.smartbus.model.service;

import android.content.Context;
import android.os.Handler;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Searches stations and lines with the map SDK. The handler gets MSG_SEARCH with an ArrayList of PoiInfo, or
 * MSG_ROUTE with an ArrayList of the names of the lines that serve both stops of a route.
 */
public class StationSearchModel {
	public static final int MSG_SEARCH = 1;
	public static final int MSG_ROUTE = 2;

	final Handler handler;
	private final PoiSearch poiSearch;

	public StationSearchModel(Context context, Handler handler) {
		this.handler = handler;
		poiSearch = PoiSearch.newInstance();
		poiSearch.setOnGetPoiSearchResultListener(new StationSearchListener(this));
	}

	/** The stations and lines of the city matching the keyword, a page of them. */
	public void search(int page, String keyword, String city) {
		poiSearch.searchInCity(new PoiCitySearchOption().city(city).keyword(keyword).pageNum(page));
	}

	/** The stations within radius metres of the location, nearest first. */
	public void searchNearby(int page, LatLng location, int radius) {
		poiSearch.searchNearby(new PoiNearbySearchOption().location(location).radius(radius).keyword("站")
				.pageNum(page));
	}

	/** The lines through the stations found for from that also run through those found for to. */
	public void searchRoute(String from, String to, String city) {
		PoiSearch routeSearch = PoiSearch.newInstance();
		routeSearch.setOnGetPoiSearchResultListener(new RouteSearchListener(this, routeSearch, to, city));
		routeSearch.searchInCity(new PoiCitySearchOption().city(city).keyword(from).pageNum(0));
	}

	/** The lines through every bus or subway station among the places. */
	static ArrayList<String> linesThrough(List<PoiInfo> places) {
		ArrayList<String> lines = new ArrayList<String>();
		for (PoiInfo poiInfo : places) {
			if (poiInfo.type == PoiInfo.POITYPE.BUS_STATION || poiInfo.type == PoiInfo.POITYPE.SUBWAY_STATION) {
				lines.addAll(Arrays.asList(poiInfo.address.split(";")));
			}
		}
		return lines;
	}
}
