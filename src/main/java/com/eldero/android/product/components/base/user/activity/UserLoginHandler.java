package com.eldero.android.product.components.base.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.eldero.android.R;
import com.eldero.android.platform.view.ToastHelper;
import com.eldero.android.product.components.base.user.model.UserInfoEntity;
import com.eldero.android.product.components.base.user.model.UserModel;

/**
 * Ends a login screen's login (or social registration): stores the user, sets UserModel.loggedIn,
 * opens the activity named by the "tragetName" extra with the "tragetBundle" extras, and closes the
 * login screen. A refused attempt shows the fail toast and stores nothing.
 */
class UserLoginHandler extends Handler {

	final Activity activity;

	UserLoginHandler(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what != UserModel.loginRequestCode && msg.what != UserModel.registerRequestCode) {
			return;
		}
		UserInfoEntity user = (UserInfoEntity) ((Bundle) msg.obj).getSerializable("user");
		if (user == null) {
			ToastHelper.getInstance().show(activity.getString(msg.what == UserModel.loginRequestCode
					? R.string.user_login_fail : R.string.user_register_fail), activity);
			return;
		}
		new UserModel(activity, null).saveUserInfo(user);
		UserModel.loggedIn = true;
		String tragetName = activity.getIntent().getStringExtra("tragetName");
		if (tragetName != null) {
			Intent intent = new Intent();
			intent.setClassName(activity, tragetName);
			Bundle tragetBundle = activity.getIntent().getBundleExtra("tragetBundle");
			if (tragetBundle != null) {
				intent.putExtras(tragetBundle);
			}
			activity.startActivity(intent);
		}
		activity.finish();
	}
}
