/*
 * Sends the texts of both boxes, from then to, with the city to the model's route search; the
 * lines both stops share come back to BusRouteHandler as MSG_ROUTE.
 */
package com.eldero.android.product.components.independent.smartbus.control.fragment;

import android.view.View;

/**
 * Searches the lines between the two stops typed.
 */
class BusRouteClickListener implements View.OnClickListener {
	final BusRouteFragment fragment;

	BusRouteClickListener(BusRouteFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.model.searchRoute(fragment.fromInput.getText().toString(), fragment.toInput.getText().toString(),
				fragment.city);
	}
}
