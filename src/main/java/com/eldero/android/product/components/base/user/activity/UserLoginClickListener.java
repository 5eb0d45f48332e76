/*
 * Login button shared by the account and phone screens: each click hands both fields and the fixed
 * account type to UserModel.login.
 */
package com.eldero.android.product.components.base.user.activity;

import android.view.View;
import android.widget.EditText;

import com.eldero.android.product.components.base.user.model.UserModel;

/**
 * The login button of UserCommonLogin (type "0") and UserPhoneLogin (type "1").
 */
class UserLoginClickListener implements View.OnClickListener {

	final UserModel userModel;
	final EditText nameEdit;
	final EditText passwordEdit;
	final String type;

	UserLoginClickListener(UserModel userModel, EditText nameEdit, EditText passwordEdit, String type) {
		this.userModel = userModel;
		this.nameEdit = nameEdit;
		this.passwordEdit = passwordEdit;
		this.type = type;
	}

	@Override
	public void onClick(View v) {
		// The fields are read at each click, not when the listener is built, so later edits count;
		// empty fields go out as empty strings.
		userModel.login(nameEdit.getText().toString(), passwordEdit.getText().toString(), type);
	}
}
