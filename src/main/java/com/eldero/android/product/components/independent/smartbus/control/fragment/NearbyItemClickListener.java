/*
 * A row tapped in the nearby list starts SmartBusStationActivity for the station at that position,
 * with its display name as message and title.
 */
package com.eldero.android.product.components.independent.smartbus.control.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.eldero.android.product.components.independent.smartbus.control.activity.SmartBusStationActivity;

/**
 * Opens the lines through the station tapped, given at once as its address (searchType 1).
 */
class NearbyItemClickListener implements AdapterView.OnItemClickListener {
	final NearbyStationFragment fragment;

	NearbyItemClickListener(NearbyStationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Reads the fragment's kept list by row position, which lines up with the rows only
		// because showStations fills both from the same places in the same order.
		PoiInfo station = fragment.stations.get(position);
		Intent intent = new Intent(fragment.getActivity(), SmartBusStationActivity.class);
		intent.putExtra("message", NearbyStationFragment.stationName(station));
		intent.putExtra("title", NearbyStationFragment.stationName(station));
		intent.putExtra("searchType", 1);
		// Goes with searchType 1: the station's address is handed on under "search".
		intent.putExtra("search", station.address);
		fragment.startActivity(intent);
	}
}
