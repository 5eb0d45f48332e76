package com.eldero.android.product.components.base.user.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.eldero.android.R;
import com.eldero.android.platform.view.ToastHelper;
import com.eldero.android.product.components.base.user.model.UserModel;

/**
 * Replies for UserPhoneRegisterSecond: the code request frees the send button again and shows the
 * server's message; a registration the server accepts closes the screen.
 */
class UserPhoneRegisterSecondHandler extends Handler {

	final UserPhoneRegisterSecond activity;

	UserPhoneRegisterSecondHandler(UserPhoneRegisterSecond activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.progressDialog.dismiss();
		if (msg.what == UserModel.registerRequestCode) {
			if (((Bundle) msg.obj).getSerializable("user") == null) {
				ToastHelper.getInstance().show(activity.getString(R.string.user_register_fail), activity);
			} else {
				ToastHelper.getInstance().show(activity.getString(R.string.user_register_success), activity);
				activity.finish();
			}
			return;
		}
		activity.sendCodeButton.setEnabled(true);
		if (msg.what == UserModel.infoRequestCode) {
			ToastHelper.getInstance().show((String) msg.obj, activity);
		}
	}
}
