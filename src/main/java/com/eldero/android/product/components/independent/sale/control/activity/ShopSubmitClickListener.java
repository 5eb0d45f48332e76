/*
 * One click listener for ShopSubmit's buttons: back, minus, plus, choose address and submit. Minus
 * and plus change the quantity and redraw the order. Choose address opens ShopPlaceManage for a
 * result. Submit sends the order.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import android.content.Intent;
import android.view.View;

import com.eldero.android.R;
import com.eldero.android.platform.view.ToastHelper;

/**
 * The buttons of the order page: back, fewer, more, choose the address, submit.
 */
class ShopSubmitClickListener implements View.OnClickListener {

	final ShopSubmit submit;

	ShopSubmitClickListener(ShopSubmit submit) {
		this.submit = submit;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			submit.finish();
			break;
		case R.id.minus:
			// Minus at quantity 1 does nothing, so at least one item is ordered.
			if (submit.quantity > 1) {
				submit.quantity--;
				submit.showOrder();
			}
			break;
		case R.id.plus:
			submit.quantity++;
			submit.showOrder();
			break;
		case R.id.choose_address:
			Intent intent = new Intent(submit, ShopPlaceManage.class);
			intent.putExtra("from", "shopsubmit");
			// "shopsubmit" makes a row tap on ShopPlaceManage return the address instead of doing
			// nothing.
			submit.startActivityForResult(intent, ShopSubmit.REQUEST_ADDRESS);
			break;
		case R.id.submit:
			// An empty name means no saved default and no address chosen yet.
			if ("".equals(submit.receiverName)) {
				ToastHelper.getInstance().show(submit.getString(R.string.shop_choose_address), submit);
				break;
			}
			// The total goes through the two-decimal format before parsing, so the amount sent
			// matches the one shown.
			float allPrice = Float.parseFloat(submit.priceFormat.format(submit.quantity * submit.unitPrice));
			submit.saleApi.submitOrder(submit.handler, submit.userId, submit.goodsId, submit.quantity, allPrice,
					submit.receiverName, submit.receiverPhone, submit.receiverAddress, submit.receiverPostcode);
			break;
		default:
			break;
		}
	}
}
