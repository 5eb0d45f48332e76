/*
 * Stand-in for the map SDK's (com.baidu.mapapi) place search, which no registry serves. It searches the bus and
 * subway stations and lines of a data file (dataFile; the system property "bus.data" sets it, the sample is
 * stubs/data/bus.json) and answers the listener at once:
 *   {city: {"stations": [{"name", "lat", "lng", "subway": true|absent}], "lines": [{"name", "subway", "stops": [...]}]}}
 * A station's title is its name with "公交车站" or "地铁站", a line's its name; a place is found when its title holds
 * the keyword. A station's address lists the lines of its kind that stop there, a line's its stops, joined with ";".
 * Ten places a page.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PoiSearch {

	public static String dataFile = System.getProperty("bus.data", "stubs/data/bus.json");
	static final int PAGE_SIZE = 10;

	private OnGetPoiSearchResultListener listener;

	public static PoiSearch newInstance() {
		return new PoiSearch();
	}

	public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
		this.listener = listener;
	}

	/** The city's stations and lines whose titles hold the keyword, in the data file's order. */
	public boolean searchInCity(PoiCitySearchOption option) {
		search(option.city, option.keyword, null, 0, option.pageNum);
		return true;
	}

	/** The stations within radius metres of the location whose titles hold the keyword, nearest first. */
	public boolean searchNearby(PoiNearbySearchOption option) {
		search(null, option.keyword, option.location, option.radius, option.pageNum);
		return true;
	}

	private void search(String cityName, String keyword, LatLng center, int radius, int page) {
		List<PoiInfo> found = new ArrayList<PoiInfo>();
		List<Double> distances = new ArrayList<Double>();
		try {
			JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), "UTF-8"));
			Iterator<String> cities = data.keys();
			while (keyword != null && keyword.length() > 0 && cities.hasNext()) {
				String name = cities.next();
				if (cityName != null && !cityName.equals(name)) {
					continue;
				}
				JSONArray stations = data.getJSONObject(name).getJSONArray("stations");
				JSONArray lines = data.getJSONObject(name).getJSONArray("lines");
				for (int i = 0; i < stations.length(); i++) {
					JSONObject station = stations.getJSONObject(i);
					boolean subway = station.optBoolean("subway");
					String title = station.getString("name") + (subway ? "地铁站" : "公交车站");
					double distance = center == null ? 0 : distance(center, station);
					if (title.contains(keyword) && distance <= radius) {
						int at = 0;
						while (at < distances.size() && distances.get(at) <= distance) {
							at++;
						}
						distances.add(at, distance);
						found.add(at, place(station.getString("name"), subway ? PoiInfo.POITYPE.SUBWAY_STATION
								: PoiInfo.POITYPE.BUS_STATION, linesThrough(lines, station)));
					}
				}
				for (int i = 0; center == null && i < lines.length(); i++) {
					JSONObject line = lines.getJSONObject(i);
					if (line.getString("name").contains(keyword)) {
						found.add(place(line.getString("name"), line.optBoolean("subway") ? PoiInfo.POITYPE.SUBWAY_LINE
								: PoiInfo.POITYPE.BUS_LINE, join(line.getJSONArray("stops"))));
					}
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("bus data " + dataFile, e);
		}
		int from = Math.min(page * PAGE_SIZE, found.size());
		listener.onGetPoiResult(new PoiResult(new ArrayList<PoiInfo>(
				found.subList(from, Math.min(from + PAGE_SIZE, found.size())))));
	}

	private static PoiInfo place(String name, PoiInfo.POITYPE type, String address) {
		PoiInfo poi = new PoiInfo();
		poi.name = name;
		poi.type = type;
		poi.address = address;
		return poi;
	}

	private static String linesThrough(JSONArray lines, JSONObject station) throws Exception {
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < lines.length(); i++) {
			JSONObject line = lines.getJSONObject(i);
			String stops = ";" + join(line.getJSONArray("stops")) + ";";
			if (line.optBoolean("subway") == station.optBoolean("subway")
					&& stops.contains(";" + station.getString("name") + ";")) {
				names.append(names.length() == 0 ? "" : ";").append(line.getString("name"));
			}
		}
		return names.toString();
	}

	private static String join(JSONArray items) throws Exception {
		StringBuilder joined = new StringBuilder();
		for (int i = 0; i < items.length(); i++) {
			joined.append(i == 0 ? "" : ";").append(items.getString(i));
		}
		return joined.toString();
	}

	/** In metres, near enough over a city. */
	private static double distance(LatLng center, JSONObject station) throws Exception {
		double north = Math.toRadians(station.getDouble("lat") - center.latitude) * 6371000;
		double east = Math.toRadians(station.getDouble("lng") - center.longitude) * 6371000
				* Math.cos(Math.toRadians(center.latitude));
		return Math.sqrt(north * north + east * east);
	}
}
