/*
 * Stand-in for the location SDK's (com.baidu.location) options, which no registry serves. The coordinate type
 * is kept; the stand-in reports the position as set in LocationClient.
 */
package com.baidu.location;

public class LocationClientOption {
	String coorType;

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}
}
