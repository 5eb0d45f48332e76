/*
 * Stand-in for the location SDK's (com.baidu.location) client, which no registry serves. start() reports at
 * once, to each registered listener, the city and position these settings give (the system properties
 * "location.city", "location.lat", "location.lng"; by default the sample data's 人民广场).
 */
package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

	public static String city = System.getProperty("location.city", "合肥市");
	public static double latitude = Double.parseDouble(System.getProperty("location.lat", "31.8400"));
	public static double longitude = Double.parseDouble(System.getProperty("location.lng", "117.2600"));

	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option;

	public LocationClient(Context context) {
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void start() {
		for (BDLocationListener listener : listeners) {
			listener.onReceiveLocation(new BDLocation(city, latitude, longitude));
		}
	}
}
