/*
 * Click listener for a ShopContent page that opens an alert dialog showing the goods detail text
 * held by that activity.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import android.app.AlertDialog;
import android.view.View;

import com.eldero.android.R;

/**
 * Shows the goods' detail.
 */
class ContentClickListener implements View.OnClickListener {

	final ShopContent content;

	ContentClickListener(ShopContent content) {
		this.content = content;
	}

	public void onClick(View v) {
		// The positive button has no listener, so tapping it only closes the dialog.
		new AlertDialog.Builder(content).setTitle(R.string.shop_detail).setMessage(content.goodsDetail)
				.setPositiveButton(R.string.sure, null).show();
	}
}
