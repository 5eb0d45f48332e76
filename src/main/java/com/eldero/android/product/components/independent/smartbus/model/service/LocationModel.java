package com.eldero.android.product.components.independent.smartbus.model.service;

import android.content.Context;
import android.os.Handler;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * Locates the device once with the location SDK, in the coordinate type given (e.g. "bd09ll"), and sends the
 * handler MSG_LOCATION with the BDLocation.
 */
public class LocationModel {
	public static final int MSG_LOCATION = 1;

	final Handler handler;
	private final LocationClient client;

	public LocationModel(Context context, Handler handler, String coorType) {
		this.handler = handler;
		client = new LocationClient(context);
		LocationClientOption option = new LocationClientOption();
		option.setCoorType(coorType);
		client.setLocOption(option);
		client.registerLocationListener(new LocationListener(this));
	}

	public void startLocation() {
		client.start();
	}
}
