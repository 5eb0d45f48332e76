/*
 * Once the comment dialog is dismissed, asks the input method service to hide the soft keyboard
 * for the activity's window, whose token is read from its decor view.
 */
package com.eldero.android.product.components.interaction.report.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

/** Hides the keyboard the comment dialog opened. */
class ReportDetailDismissListener implements DialogInterface.OnDismissListener {
	final ReportDetailActivity owner;

	ReportDetailDismissListener(ReportDetailActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		InputMethodManager m = (InputMethodManager) owner.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Flag 0 hides the keyboard whether it was shown explicitly or implicitly.
		m.hideSoftInputFromWindow(owner.getWindow().getDecorView().getWindowToken(), 0);
	}
}
