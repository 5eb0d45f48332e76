/*
 * Builds the by-number screen. Once the activity exists, it reads the city argument, makes a
 * StationSearchModel bound to a BusNumberHandler, and wires the search button and the result list.
 * A button tap runs the search through BusNumberClickListener. The handler passes the places found
 * to showLines, which fills the StationAdapter, and a row tapped goes to LineItemClickListener,
 * which opens that line.
 */
package com.eldero.android.product.components.independent.smartbus.control.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.eldero.android.R;
import com.eldero.android.product.components.independent.smartbus.control.adapter.StationAdapter;
import com.eldero.android.product.components.independent.smartbus.model.service.StationSearchModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A line by its number: searches the lines of the city (argument "city") whose names hold the number typed;
 * a line tapped opens its stops.
 */
public class BusNumberFragment extends Fragment {
	private View rootView;
	EditText numberInput;
	String city;
	StationSearchModel model;
	private StationAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.bus_number_fragment, container, false);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The fragment must be given an arguments bundle, or this call throws on null.
		city = getArguments().getString("city");
		model = new StationSearchModel(getActivity(), new BusNumberHandler(this));
		numberInput = (EditText) rootView.findViewById(R.id.bus_number_input);
		rootView.findViewById(R.id.bus_number_search).setOnClickListener(new BusNumberClickListener(this));
		ListView lineList = (ListView) rootView.findViewById(R.id.bus_number_list);
		// Starts with no rows; showLines replaces the whole data on each result.
		adapter = new StationAdapter(getActivity(), new String[0]);
		lineList.setAdapter(adapter);
		lineList.setOnItemClickListener(new LineItemClickListener(this));
	}

	/** Lists the lines among the places found. */
	final void showLines(List<PoiInfo> places) {
		ArrayList<String> names = new ArrayList<String>();
		for (PoiInfo poiInfo : places) {
			// Stations and other kinds of place are dropped, so a search that finds only stations
			// leaves the list empty.
			if (poiInfo.type == PoiInfo.POITYPE.BUS_LINE || poiInfo.type == PoiInfo.POITYPE.SUBWAY_LINE) {
				names.add(poiInfo.name);
			}
		}
		adapter.updateData(names.toArray(new String[names.size()]));
	}
}
