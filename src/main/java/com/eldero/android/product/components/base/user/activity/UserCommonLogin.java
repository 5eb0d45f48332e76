/*
 * Account-name login screen. Its button passes the typed name and password with type "0" to
 * UserModel.login, and a UserLoginHandler bound to this activity takes the reply, so a successful
 * login stores the user and closes the screen.
 */
package com.eldero.android.product.components.base.user.activity;

import android.widget.Button;
import android.widget.EditText;

import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.product.components.base.user.model.UserModel;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * Login with account name and password (AppConfig.selectedAreaId 0; the user is stored with type "0").
 */
@ContentView(R.layout.product_user_common_login)
public class UserCommonLogin extends BaseActivity {

	@ViewInject(R.id.user_login_name)
	EditText nameEdit;

	@ViewInject(R.id.user_login_password)
	EditText passwordEdit;

	@ViewInject(R.id.user_login_button)
	Button loginButton;

	UserModel userModel;

	@Override
	protected void initData() {
		// The listener created in initListeners captures this reference, so userModel must be set
		// before initListeners runs.
		userModel = new UserModel(this, new UserLoginHandler(this));
	}

	@Override
	protected void initListeners() {
		loginButton.setOnClickListener(new UserLoginClickListener(userModel, nameEdit, passwordEdit, "0"));
	}
}
