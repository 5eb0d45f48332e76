/*
 * Shows the stops of one line. Once the activity exists, it reads the line name, sets the title,
 * and starts a city search for that name, whose result LineDetailHandler passes to showStops. The
 * stops are taken from the matching line's address, split on semicolons.
 */
package com.eldero.android.product.components.independent.smartbus.control.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.eldero.android.R;
import com.eldero.android.product.components.independent.smartbus.control.adapter.StationAdapter;
import com.eldero.android.product.components.independent.smartbus.model.service.StationSearchModel;

import java.util.List;

/**
 * The stops, in order, of the line named by the argument "message" in the city (argument "city"), under the
 * argument "title".
 */
public class LineDetailFragment extends Fragment {
	private View rootView;
	private StationAdapter adapter;
	String line;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.bus_line_detail, container, false);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		line = getArguments().getString("message");
		((TextView) rootView.findViewById(R.id.bus_line_title)).setText(getArguments().getString("title"));
		ListView stopList = (ListView) rootView.findViewById(R.id.bus_line_stops);
		adapter = new StationAdapter(getActivity(), new String[0]);
		stopList.setAdapter(adapter);
		// Only the first page (0) is searched, so the line must appear among its places to be
		// shown.
		new StationSearchModel(getActivity(), new LineDetailHandler(this)).search(0, line,
				getArguments().getString("city"));
	}

	/** Lists the stops of the line of that name among the places found. */
	final void showStops(List<PoiInfo> places) {
		for (PoiInfo poiInfo : places) {
			// The name must match exactly: a line whose name differs, even by added text, is
			// skipped, and if none matches the list stays empty. Only the first match is shown.
			if ((poiInfo.type == PoiInfo.POITYPE.BUS_LINE || poiInfo.type == PoiInfo.POITYPE.SUBWAY_LINE)
					&& poiInfo.name.equals(line)) {
				// For example, an address "A;B;C" gives the rows A, B and C, in that order.
				adapter.updateData(poiInfo.address.split(";"));
				return;
			}
		}
	}
}
