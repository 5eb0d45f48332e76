/*
 * Cancel button for ShopOrderContent's dialogs; it only dismisses whichever dialog that activity
 * currently keeps in its dialog field.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import android.view.View;

/**
 * Closes the order page's dialog.
 */
class DialogCancelListener implements View.OnClickListener {

	final ShopOrderContent content;

	DialogCancelListener(ShopOrderContent content) {
		this.content = content;
	}

	public void onClick(View v) {
		content.dialog.dismiss();
	}
}
