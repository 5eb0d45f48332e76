/*
 * Opens the first phone registration step; this login screen is not finished, so it stays beneath
 * the steps.
 */
package com.eldero.android.product.components.base.user.activity;

import android.content.Intent;
import android.view.View;

class UserPhoneLoginRegisterListener implements View.OnClickListener {

	final UserPhoneLogin activity;

	UserPhoneLoginRegisterListener(UserPhoneLogin activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, UserPhoneRegisterFirst.class));
	}
}
