/*
 * Builds the registration entity from UserPhoneRegisterSecond's fields and submits it; the reply
 * goes to that screen's handler.
 */
package com.eldero.android.product.components.base.user.activity;

import android.view.View;

import com.eldero.android.product.components.base.user.model.UserInfoEntity;

/**
 * Registers the phone number (type "1") with the code and password typed on UserPhoneRegisterSecond.
 */
class UserPhoneRegisterClickListener implements View.OnClickListener {

	final UserPhoneRegisterSecond activity;

	UserPhoneRegisterClickListener(UserPhoneRegisterSecond activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The phone number fills id, name and phone alike; only password and code come from what
		// was typed on this screen.
		UserInfoEntity user = new UserInfoEntity();
		user.setUserId(activity.phoneNumber);
		user.setType("1");
		user.setUserName(activity.phoneNumber);
		user.setPhone(activity.phoneNumber);
		user.setPassword(activity.passwordEdit.getText().toString());
		user.setCode(activity.codeEdit.getText().toString());
		// Shown before the request; UserPhoneRegisterSecondHandler dismisses it on every message
		// it receives.
		activity.progressDialog.show();
		activity.userModel.register(user);
	}
}
