/*
 * Next button of the first registration step.
 */
package com.eldero.android.product.components.base.user.activity;

import android.content.Intent;
import android.view.View;

import com.eldero.android.product.components.base.user.model.UserModel;

class UserPhoneRegisterFirstClickListener implements View.OnClickListener {

	final UserPhoneRegisterFirst activity;

	UserPhoneRegisterFirstClickListener(UserPhoneRegisterFirst activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, UserPhoneRegisterSecond.class);
		// A UserModel with no handler is enough, since only removeSpaces is used and no request is
		// made. Finishing this activity means going back from the second step skips it.
		intent.putExtra("phone", new UserModel(activity, null).removeSpaces(activity.phoneEdit.getText().toString()));
		activity.startActivity(intent);
		activity.finish();
	}
}
