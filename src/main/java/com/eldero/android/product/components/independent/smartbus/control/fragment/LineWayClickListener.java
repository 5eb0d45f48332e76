package com.eldero.android.product.components.independent.smartbus.control.fragment;

import android.content.Intent;
import android.view.View;

import com.eldero.android.R;
import com.eldero.android.product.components.independent.smartbus.control.activity.SmartBusMainActivity;

/**
 * Opens SmartBusMainActivity for the way tapped: type 1 a line by its number, 2 a route, 5 the stations nearby.
 */
class LineWayClickListener implements View.OnClickListener {
	final LineListFragment fragment;

	LineWayClickListener(LineListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		int type = 1;
		switch (v.getId()) {
		case R.id.bus_way_route:
			type = 2;
			break;
		case R.id.bus_way_nearby:
			type = 5;
			break;
		}
		Intent intent = new Intent(fragment.getActivity(), SmartBusMainActivity.class);
		intent.putExtra("type", type);
		fragment.startActivity(intent);
	}
}
