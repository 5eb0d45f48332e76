/*
 * Starts a city search for the text in the number box, always the first page (0); the places found
 * come back to BusNumberHandler through the model.
 */
package com.eldero.android.product.components.independent.smartbus.control.fragment;

import android.view.View;

/**
 * Searches the lines for the number typed.
 */
class BusNumberClickListener implements View.OnClickListener {
	final BusNumberFragment fragment;

	BusNumberClickListener(BusNumberFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.model.search(0, fragment.numberInput.getText().toString(), fragment.city);
	}
}
