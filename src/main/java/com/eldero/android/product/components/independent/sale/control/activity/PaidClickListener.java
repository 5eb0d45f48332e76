/*
 * Click listener on ShopOrderContent that only shows a toast telling the user the order has
 * already been paid.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import android.view.View;

import com.eldero.android.R;
import com.eldero.android.platform.view.ToastHelper;

/**
 * Tells that the order is paid already.
 */
class PaidClickListener implements View.OnClickListener {

	final ShopOrderContent content;

	PaidClickListener(ShopOrderContent content) {
		this.content = content;
	}

	public void onClick(View v) {
		ToastHelper.getInstance().show(content.getString(R.string.shop_paid), content);
	}
}
