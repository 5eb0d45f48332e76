/*
 * Closes the dim layer on any touch and returns true, so the touch is consumed and reaches nothing
 * below.
 */
package com.eldero.android.product.components.independent.sale.spinner;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the dim layer closes it.
 */
class BackgroundTouchListener implements View.OnTouchListener {

	final PopupBackgroundWindow window;

	BackgroundTouchListener(PopupBackgroundWindow window) {
		this.window = window;
	}

	public boolean onTouch(View v, MotionEvent event) {
		window.dismiss();
		return true;
	}
}
