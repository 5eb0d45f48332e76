package com.eldero.android.product.components.base.user.activity;

import android.content.Intent;
import android.view.View;

class UserPhoneRegisterFirstClickListener implements View.OnClickListener {

	final UserPhoneRegisterFirst activity;

	UserPhoneRegisterFirstClickListener(UserPhoneRegisterFirst activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, UserPhoneRegisterSecond.class);
		intent.putExtra("phone", activity.phoneEdit.getText().toString());
		activity.startActivity(intent);
		activity.finish();
	}
}
