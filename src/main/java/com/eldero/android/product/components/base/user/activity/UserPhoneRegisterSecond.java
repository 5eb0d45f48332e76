package com.eldero.android.product.components.base.user.activity;

import android.app.ProgressDialog;
import android.widget.Button;
import android.widget.EditText;

import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.product.components.base.user.model.UserModel;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * Second step of a phone registration: asks for a code for the "phone" extra (sendcode.do), then
 * registers with the code and a password (regist.do); the server checks the code.
 */
@ContentView(R.layout.product_user_phone_register_second)
public class UserPhoneRegisterSecond extends BaseActivity {

	@ViewInject(R.id.user_register_send_code)
	Button sendCodeButton;

	@ViewInject(R.id.user_register_code)
	EditText codeEdit;

	@ViewInject(R.id.user_register_password)
	EditText passwordEdit;

	@ViewInject(R.id.user_register_button)
	Button registerButton;

	ProgressDialog progressDialog;
	UserModel userModel;
	String phoneNumber;

	@Override
	protected void initIntentData() {
		phoneNumber = getIntent().getStringExtra("phone");
	}

	@Override
	protected void initData() {
		progressDialog = new ProgressDialog(this);
		userModel = new UserModel(this, new UserPhoneRegisterSecondHandler(this));
	}

	@Override
	protected void initListeners() {
		sendCodeButton.setOnClickListener(new UserPhoneRegisterSecondClickListener(this));
		registerButton.setOnClickListener(new UserPhoneRegisterClickListener(this));
	}
}
