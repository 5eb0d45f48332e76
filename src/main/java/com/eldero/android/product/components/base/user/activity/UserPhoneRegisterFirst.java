/*
 * First registration screen, with only the phone field and a next button;
 * UserPhoneRegisterFirstClickListener strips spaces from the number, opens the second step and
 * closes this one.
 */
package com.eldero.android.product.components.base.user.activity;

import android.widget.Button;
import android.widget.EditText;

import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * First step of a phone registration: the phone number, handed to UserPhoneRegisterSecond as "phone".
 */
@ContentView(R.layout.product_user_phone_register_first)
public class UserPhoneRegisterFirst extends BaseActivity {

	@ViewInject(R.id.user_register_phone)
	EditText phoneEdit;

	@ViewInject(R.id.user_register_next)
	Button nextButton;

	@Override
	protected void initListeners() {
		nextButton.setOnClickListener(new UserPhoneRegisterFirstClickListener(this));
	}
}
