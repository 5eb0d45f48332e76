/*
 * Call button on ShopContent that opens the phone dialer with the seller's number.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Dials the seller's phone.
 */
class PhoneClickListener implements View.OnClickListener {

	final ShopContent content;

	PhoneClickListener(ShopContent content) {
		this.content = content;
	}

	public void onClick(View v) {
		// ACTION_DIAL only fills in the dialer; the user still places the call.
		content.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + content.phone)));
	}
}
