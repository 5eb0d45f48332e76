package com.eldero.android.product.components.independent.sale.control.activity;

import android.view.View;

/**
 * Asks whether to see the order among the unpaid orders later.
 */
class PayLaterClickListener implements View.OnClickListener {

	final ShopOrderContent content;

	PayLaterClickListener(ShopOrderContent content) {
		this.content = content;
	}

	public void onClick(View v) {
		content.showDialog("topaylatterdld");
	}
}
