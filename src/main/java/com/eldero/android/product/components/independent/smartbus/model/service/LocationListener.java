/*
 * Called by the location SDK with each location found; wraps it in a MSG_LOCATION message and
 * posts it to the handler given to LocationModel, whose thread then handles it.
 */
package com.eldero.android.product.components.independent.smartbus.model.service;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * Passes the location found to the model's handler.
 */
class LocationListener implements BDLocationListener {
	final LocationModel model;

	LocationListener(LocationModel model) {
		this.model = model;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		model.handler.obtainMessage(LocationModel.MSG_LOCATION, location).sendToTarget();
	}
}
