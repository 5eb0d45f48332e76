/*
 * Builds the nearby screen. Once the activity exists, it wires the list, makes a position from two
 * double arguments and searches around it, and NearbyStationHandler hands the places to
 * showStations. showStations keeps the places and shows a display name for each.
 * NearbyItemClickListener maps a tapped row back to its place by position.
 */
package com.eldero.android.product.components.independent.smartbus.control.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.eldero.android.R;
import com.eldero.android.product.components.independent.smartbus.control.adapter.StationAdapter;
import com.eldero.android.product.components.independent.smartbus.model.service.StationSearchModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The stations within RADIUS metres of the position (arguments "latlnglat", "latlnglon"), nearest first; a
 * station tapped opens the lines through it.
 */
public class NearbyStationFragment extends Fragment {
	static final int RADIUS = 1000;

	private View rootView;
	/**
	 * Holds the places in row order for NearbyItemClickListener, so it must be replaced together
	 * with the adapter's data, as showStations does.
	 */
	List<PoiInfo> stations = new ArrayList<PoiInfo>();
	private StationAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.bus_nearby_fragment, container, false);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		ListView stationList = (ListView) rootView.findViewById(R.id.bus_nearby_list);
		adapter = new StationAdapter(getActivity(), new String[0]);
		stationList.setAdapter(adapter);
		stationList.setOnItemClickListener(new NearbyItemClickListener(this));
		// getDouble gives 0.0 for a missing key, so missing arguments search around latitude 0,
		// longitude 0.
		LatLng position = new LatLng(getArguments().getDouble("latlnglat"), getArguments().getDouble("latlnglon"));
		// Only the first page (0) is searched, with the keyword "站", so places beyond that page
		// are not listed.
		new StationSearchModel(getActivity(), new NearbyStationHandler(this)).searchNearby(0, position, RADIUS);
	}

	final void showStations(List<PoiInfo> places) {
		stations = places;
		String[] names = new String[places.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = stationName(places.get(i));
		}
		adapter.updateData(names);
	}

	/** e.g. "人民广场公交车站", "人民广场地铁站". */
	static String stationName(PoiInfo station) {
		// Any place that is not a subway station, including anything else the keyword matches,
		// gets the bus-stop suffix.
		return station.name + (station.type == PoiInfo.POITYPE.SUBWAY_STATION ? "地铁站" : "公交车站");
	}
}
