/*
 * Phone login screen. The button sends phone and password with type "1" through the shared
 * UserLoginClickListener, whose reply UserLoginHandler handles; the register link opens the first
 * registration step.
 */
package com.eldero.android.product.components.base.user.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.product.components.base.user.model.UserModel;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * Login with phone number and password (AppConfig.selectedAreaId 1; the user is stored with type "1"),
 * and the way to register a phone account (UserPhoneRegisterFirst).
 */
@ContentView(R.layout.product_user_phone_login)
public class UserPhoneLogin extends BaseActivity {

	@ViewInject(R.id.user_login_name)
	EditText phoneEdit;

	@ViewInject(R.id.user_login_password)
	EditText passwordEdit;

	@ViewInject(R.id.user_login_button)
	Button loginButton;

	@ViewInject(R.id.user_login_register)
	TextView registerText;

	UserModel userModel;

	@Override
	protected void initData() {
		userModel = new UserModel(this, new UserLoginHandler(this));
	}

	@Override
	protected void initListeners() {
		// The phone field has the same layout id as the account screen's name field, and the
		// listener passes it as the name.
		loginButton.setOnClickListener(new UserLoginClickListener(userModel, phoneEdit, passwordEdit, "1"));
		registerText.setOnClickListener(new UserPhoneLoginRegisterListener(this));
	}
}
