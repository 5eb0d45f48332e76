/*
 * Shared by the by-number and route screens: a row tapped starts SmartBusLineActivity with the
 * row's text as both message and title.
 */
package com.eldero.android.product.components.independent.smartbus.control.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import com.eldero.android.product.components.independent.smartbus.control.activity.SmartBusLineActivity;

/**
 * Opens the stops of the line tapped (SmartBusLineActivity type 4).
 */
class LineItemClickListener implements AdapterView.OnItemClickListener {
	final Fragment fragment;

	LineItemClickListener(Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The cast needs the item at that position to be a String, or it throws.
		String line = (String) parent.getItemAtPosition(position);
		Intent intent = new Intent(fragment.getActivity(), SmartBusLineActivity.class);
		// The line name goes under "message", the same key LineDetailFragment reads its line from.
		intent.putExtra("message", line);
		intent.putExtra("title", line);
		intent.putExtra("type", 4);
		fragment.startActivity(intent);
	}
}
