package com.eldero.android.product.components.independent.smartbus.control.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eldero.android.R;
import com.eldero.android.platform.widget.viewPagerIndicator.TabPageIndicator;

/**
 * The bus lookup: the ways to a line by its number, a route between two stops and the stations nearby
 * (SmartBusMainActivity types 1, 2 and 5), over a tab page holding the station search. Its arguments (city,
 * position) go on to the station search.
 */
public class LineListFragment extends Fragment {
	static TabPageIndicator indicator;
	ViewPager viewPager;
	/** The bus home page's menu button; a drag to the right on the first page presses it. */
	View leftButton;
	int scrollOffset;
	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.bus_line_list, container, false);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		leftButton = getActivity().findViewById(R.id.btn_linear);
		Fragment search = new SmartBusSearchFragment();
		search.setArguments(new Bundle(getArguments()));
		viewPager = (ViewPager) rootView.findViewById(R.id.bus_viewpager);
		viewPager.setAdapter(new LinePagerAdapter(getChildFragmentManager(), new Fragment[] { search },
				new String[] { getString(R.string.bus_station_search) }));
		indicator = (TabPageIndicator) rootView.findViewById(R.id.bus_indicator);
		indicator.setViewPager(viewPager);
		indicator.setOnPageChangeListener(new SmartBusPageChangeListener(this));
		LineWayClickListener ways = new LineWayClickListener(this);
		rootView.findViewById(R.id.bus_way_number).setOnClickListener(ways);
		rootView.findViewById(R.id.bus_way_route).setOnClickListener(ways);
		rootView.findViewById(R.id.bus_way_nearby).setOnClickListener(ways);
	}
}
