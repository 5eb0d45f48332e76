/*
 * Builds the route screen. Once the activity exists, it reads the city argument, binds a
 * StationSearchModel to a BusRouteHandler, and wires the two stop boxes, the search button and the
 * result list. The button's BusRouteClickListener starts the two-step route search. The handler
 * hands the line names to showLines, and a row tapped opens that line through
 * LineItemClickListener.
 */
package com.eldero.android.product.components.independent.smartbus.control.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.eldero.android.R;
import com.eldero.android.product.components.independent.smartbus.control.adapter.StationAdapter;
import com.eldero.android.product.components.independent.smartbus.model.service.StationSearchModel;

import java.util.List;

/**
 * A route between two stops of the city (argument "city"): the lines that serve both; a line tapped opens its
 * stops.
 */
public class BusRouteFragment extends Fragment {
	private View rootView;
	EditText fromInput;
	EditText toInput;
	String city;
	StationSearchModel model;
	private StationAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.bus_route_fragment, container, false);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		city = getArguments().getString("city");
		model = new StationSearchModel(getActivity(), new BusRouteHandler(this));
		fromInput = (EditText) rootView.findViewById(R.id.bus_route_from);
		toInput = (EditText) rootView.findViewById(R.id.bus_route_to);
		rootView.findViewById(R.id.bus_route_search).setOnClickListener(new BusRouteClickListener(this));
		ListView lineList = (ListView) rootView.findViewById(R.id.bus_route_list);
		adapter = new StationAdapter(getActivity(), new String[0]);
		lineList.setAdapter(adapter);
		lineList.setOnItemClickListener(new LineItemClickListener(this));
	}

	/**
	 * The model already sends line names as strings, so unlike the by-number screen nothing is
	 * filtered by kind here; an empty list clears the rows.
	 */
	final void showLines(List<String> lines) {
		adapter.updateData(lines.toArray(new String[lines.size()]));
	}
}
