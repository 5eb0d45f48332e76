/*
 * Tests the home screen's right menu panel; before each test the app starts from the launcher and
 * the right button opens the panel. clickRow taps a row in the panel and returns the intent the
 * home activity started. The phone and social login tests set AppConfig.selectedAreaId to 1 or 2
 * before tapping the avatar row and build their login screen from that intent. reset sets
 * selectedAreaId back to 0 and clears the static UserModel.loggedIn so no state leaks between
 * tests. Login, registration and logout results are awaited through toasts or the screen
 * finishing, both polled by TestPortal.await.
 */
package com.eldero.android.product.application.control.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.TestPortal;
import com.eldero.android.product.application.control.activity.HomeSlideActivity;
import com.eldero.android.product.application.control.activity.Opinion;
import com.eldero.android.product.application.control.activity.SettingActivity;
import com.eldero.android.product.application.control.activity.SplashActivity;
import com.eldero.android.product.components.WrapFragmentActivity;
import com.eldero.android.product.components.base.favorite.activity.FavoriteListActivity;
import com.eldero.android.product.components.base.subscribe.activity.SubscribeMyListActivity;
import com.eldero.android.product.components.base.user.activity.UserCommonLogin;
import com.eldero.android.product.components.base.user.activity.UserPhoneLogin;
import com.eldero.android.product.components.base.user.activity.UserPhoneRegisterFirst;
import com.eldero.android.product.components.base.user.activity.UserPhoneRegisterSecond;
import com.eldero.android.product.components.base.user.activity.UserSocialLogin;
import com.eldero.android.product.components.base.user.model.UserInfoEntity;
import com.eldero.android.product.components.base.user.model.UserModel;
import com.eldero.android.product.config.AppConfig;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** The home screen's right menu, from the launcher: its rows, login, logout, register, social login. */
@RunWith(RobolectricTestRunner.class)
public class HomeRightFragmentTest {

	/**
	 * Kept as a controller so tests can pause and resume home, which refreshes the panel's name.
	 */
	private ActivityController<HomeSlideActivity> home;
	/**
	 * The right-menu fragment, looked up by its container id after the right button was clicked.
	 */
	private HomeRightFragment panel;

	@Before
	public void startFromLauncher() throws Exception {
		TestPortal.start();
		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		ShadowLooper.idleMainLooper(AppConfig.splashDurationMillis, TimeUnit.MILLISECONDS);
		home = Robolectric.buildActivity(HomeSlideActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
		home.get().findViewById(R.id.slide_right_button).performClick();
		panel = (HomeRightFragment) home.get().getSupportFragmentManager().findFragmentById(R.id.slide_right_menu);
	}

	@After
	public void reset() {
		// Both are static, so they are reset after every test.
		AppConfig.selectedAreaId = 0;
		UserModel.loggedIn = false;
	}

	@Test
	public void rowsOpenTheirScreens() {
		// With no user stored, the panel's name shows the login prompt.
		assertEquals("立即登录", panel.nameView.getText().toString());
		assertEquals(UserCommonLogin.class.getName(), clickRow(R.id.user_avatar_linear).getComponent().getClassName());
		Intent search = clickRow(R.id.home_right_search);
		// The search row opens WrapFragmentActivity with type 8, and the message row opens it with
		// type 7.
		assertEquals(8, search.getIntExtra("type", 0));
		assertEquals(WrapFragmentActivity.class.getName(), search.getComponent().getClassName());
		assertEquals(7, clickRow(R.id.home_right_message).getIntExtra("type", 0));
		Intent subscribe = clickRow(R.id.home_right_subscribe);
		// When logged out, the subscription row goes to the login screen and passes the
		// subscription list's class name in the tragetName extra as the screen to open afterwards.
		assertEquals(UserCommonLogin.class.getName(), subscribe.getComponent().getClassName());
		assertEquals(SubscribeMyListActivity.class.getName(), subscribe.getStringExtra("tragetName"));
		assertEquals(FavoriteListActivity.class.getName(), clickRow(R.id.home_right_myfavor).getComponent().getClassName());
		assertEquals(Opinion.class.getName(), clickRow(R.id.home_right_feedback).getComponent().getClassName());
		assertEquals(SettingActivity.class.getName(), clickRow(R.id.home_right_settings).getComponent().getClassName());
	}

	@Test
	public void loginOpensTheTargetAndLogoutForgetsTheUser() throws Exception {
		Intent toLogin = clickRow(R.id.home_right_subscribe);
		// Adds a tragetBundle to the login intent; after a successful login its entries come back
		// as extras of the target intent, as the from check below shows.
		Bundle tragetBundle = new Bundle();
		tragetBundle.putString("from", "report");
		toLogin.putExtra("tragetBundle", tragetBundle);
		UserCommonLogin login = Robolectric.buildActivity(UserCommonLogin.class, toLogin).setup().get();

		fill(login, R.id.user_login_name, "zhangsan");
		fill(login, R.id.user_login_password, "wrong");
		login.findViewById(R.id.user_login_button).performClick();
		// A wrong password ends with the login-failure toast and leaves no stored user.
		awaitToast(login.getString(R.string.user_login_fail));
		assertNull(new UserModel(login, null).getUserInfo());

		fill(login, R.id.user_login_password, "123456");
		login.findViewById(R.id.user_login_button).performClick();
		// The correct password finishes the login screen, sets UserModel.loggedIn and starts the
		// subscription list named in tragetName.
		awaitFinished(login);
		assertTrue(UserModel.loggedIn);
		Intent target = shadowOf(login).getNextStartedActivity();
		assertEquals(SubscribeMyListActivity.class.getName(), target.getComponent().getClassName());
		assertEquals("report", target.getStringExtra("from"));
		// Pausing and resuming home refreshes the panel so it shows the stored user's name.
		home.pause().resume();
		assertEquals("张三", panel.nameView.getText().toString());

		// When logged in, tapping the avatar opens a confirmation dialog; its confirm button is
		// found by its text, and confirming clears the stored user and restores the login prompt.
		panel.getView().findViewById(R.id.user_avatar_linear).performClick();
		withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
		assertEquals("立即登录", panel.nameView.getText().toString());
		assertNull(new UserModel(login, null).getUserInfo());
	}

	@Test
	public void phoneRegistrationNeedsTheCodeTheServerSent() throws Exception {
		AppConfig.selectedAreaId = 1;
		UserPhoneLogin login = Robolectric.buildActivity(UserPhoneLogin.class, clickRow(R.id.user_avatar_linear))
				.setup().get();
		login.findViewById(R.id.user_login_register).performClick();
		UserPhoneRegisterFirst first = Robolectric.buildActivity(UserPhoneRegisterFirst.class,
				shadowOf(login).getNextStartedActivity()).setup().get();
		// The phone number is typed with spaces; the later login uses the same digits without
		// them.
		fill(first, R.id.user_register_phone, "139 0000 0456");
		first.findViewById(R.id.user_register_next).performClick();
		UserPhoneRegisterSecond second = Robolectric.buildActivity(UserPhoneRegisterSecond.class,
				shadowOf(first).getNextStartedActivity()).setup().get();
		// Asking for a code must bring up the expected toast before registering.
		second.findViewById(R.id.user_register_send_code).performClick();
		awaitToast("验证码已发送");

		fill(second, R.id.user_register_password, "secret");
		// A code the server didn't send fails with the register-failure toast; the second code is
		// accepted and finishes the screen.
		fill(second, R.id.user_register_code, "111111");
		second.findViewById(R.id.user_register_button).performClick();
		awaitToast(second.getString(R.string.user_register_fail));
		fill(second, R.id.user_register_code, "246810");
		second.findViewById(R.id.user_register_button).performClick();
		awaitFinished(second);

		fill(login, R.id.user_login_name, "13900000456");
		fill(login, R.id.user_login_password, "secret");
		login.findViewById(R.id.user_login_button).performClick();
		awaitFinished(login);
		// A user who registered by phone is stored with type 1.
		assertEquals("1", new UserModel(login, null).getUserInfo().getType());
	}

	@Test
	public void socialLoginStoresTheSignedInUserWithItsTypeAndLogoutSignsItOut() throws Exception {
		AppConfig.selectedAreaId = 2;
		System.setProperty("sharesdk.userName", "微博网友");
		try {
			UserSocialLogin login = Robolectric.buildActivity(UserSocialLogin.class, clickRow(R.id.user_avatar_linear))
					.setup().get();
			// Tapping user_social_sina signs in through ShareSDK; the stored user gets type 3 and
			// the name from the system property.
			login.findViewById(R.id.user_social_sina).performClick();
			awaitFinished(login);
			UserInfoEntity user = new UserModel(login, null).getUserInfo();
			assertEquals("3", user.getType());
			assertEquals("微博网友", user.getUserName());
			home.pause().resume();
			assertEquals("微博网友", panel.nameView.getText().toString());

			panel.getView().findViewById(R.id.user_avatar_linear).performClick();
			withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
			// Logging out also signs the platform out, so it is no longer valid.
			assertFalse(ShareSDK.getPlatform(login, SinaWeibo.NAME).isValid());
		} finally {
			System.clearProperty("sharesdk.userName");
		}
	}

	/**
	 * Returns the next intent the home activity started after the tap, or null if the tap started
	 * none.
	 */
	private Intent clickRow(int id) {
		panel.getView().findViewById(id).performClick();
		return shadowOf(home.get()).getNextStartedActivity();
	}

	private static void fill(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/**
	 * Depth-first search for the first TextView whose text equals the given one; returns null when
	 * none matches.
	 */
	private static View withText(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = withText(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * Waits until the latest toast's text equals the given one.
	 */
	private static void awaitToast(final String text) throws Exception {
		TestPortal.await(new Callable<Boolean>() {
			public Boolean call() {
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	/**
	 * Finishing is the sign that a login or registration screen is done.
	 */
	private static void awaitFinished(final Activity activity) throws Exception {
		TestPortal.await(new Callable<Boolean>() {
			public Boolean call() {
				return activity.isFinishing();
			}
		});
	}
}
