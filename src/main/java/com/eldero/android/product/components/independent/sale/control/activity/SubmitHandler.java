/*
 * Handler on ShopSubmit for the submit reply: opens the new order's page on success, or shows a
 * toast on failure.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.eldero.android.R;
import com.eldero.android.platform.view.ToastHelper;
import com.eldero.android.product.components.independent.sale.model.service.SaleApi;

/**
 * Opens the order once submitted, in place of the order page.
 */
class SubmitHandler extends Handler {

	final ShopSubmit submit;

	SubmitHandler(ShopSubmit submit) {
		this.submit = submit;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what != SaleApi.MSG_ORDER_SUBMITTED) {
			return;
		}
		// A null reply object means the order was not created; the form stays open so the user can
		// retry.
		if (msg.obj == null) {
			ToastHelper.getInstance().show(submit.getString(R.string.shop_submit_failed), submit);
			return;
		}
		Intent intent = new Intent(submit, ShopOrderContent.class);
		// The reply object is the new order's id.
		intent.putExtra("orderid", (String) msg.obj);
		intent.putExtra("from", "ShopSubmit");
		submit.startActivity(intent);
		// Finishing the form means Back from the order page doesn't return to a form already
		// submitted.
		submit.finish();
	}
}
