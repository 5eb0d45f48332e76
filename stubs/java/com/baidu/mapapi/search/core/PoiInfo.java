/*
 * Stand-in for the map SDK's (com.baidu.mapapi) place, which no registry serves. For a station the address
 * lists the lines through it, for a line its stops in order, each joined with ";".
 */
package com.baidu.mapapi.search.core;

public class PoiInfo {
	public String name;
	public String address;
	public POITYPE type;

	public enum POITYPE {
		BUS_STATION, BUS_LINE, SUBWAY_STATION, SUBWAY_LINE
	}
}
