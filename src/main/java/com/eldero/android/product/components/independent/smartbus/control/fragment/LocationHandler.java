package com.eldero.android.product.components.independent.smartbus.control.fragment;

import android.os.Handler;
import android.os.Message;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.eldero.android.product.components.independent.smartbus.model.service.LocationModel;

/**
 * Takes the city and position located, keeps them in the application's extras ("city", "latlng") for the
 * bus pages and shows the bus lookup for them.
 */
class LocationHandler extends Handler {
	final SmartBusHomeFragment fragment;

	LocationHandler(SmartBusHomeFragment fragment) {
		this.fragment = fragment;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == LocationModel.MSG_LOCATION && fragment.getActivity() != null) {
			BDLocation location = (BDLocation) msg.obj;
			fragment.city = location.getCity();
			fragment.latLng = new LatLng(location.getLatitude(), location.getLongitude());
			fragment.app.extras.put("city", fragment.city);
			fragment.app.extras.put("latlng", fragment.latLng);
			fragment.showLineFragment();
		}
	}
}
