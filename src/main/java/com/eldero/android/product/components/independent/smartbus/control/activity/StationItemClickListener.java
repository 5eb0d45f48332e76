/*
 * Opens SmartBusLineActivity for the tapped station. The station's name goes in as both message
 * and title, with type 4.
 */
package com.eldero.android.product.components.independent.smartbus.control.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class StationItemClickListener implements AdapterView.OnItemClickListener {
	final SmartBusStationActivity stationActivity;

	StationItemClickListener(SmartBusStationActivity activity) {
		stationActivity = activity;

	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent intent = new Intent(stationActivity, SmartBusLineActivity.class);
		// Positions are offset by one: position 1 maps to stationNames[0]. Position 0 would index
		// -1 and throw ArrayIndexOutOfBoundsException.
		intent.putExtra("message", stationActivity.stationNames[position - 1]);
		intent.putExtra("title", stationActivity.stationNames[position - 1]);
		intent.putExtra("type", 4);
		stationActivity.startActivity(intent);
	}
}
