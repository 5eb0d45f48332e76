package com.eldero.android.product.application.control.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.eldero.android.R;
import com.eldero.android.product.application.control.fragment.HomeChannelFragment;
import com.eldero.android.product.application.control.fragment.HomeLeftFragment;
import com.eldero.android.product.application.control.fragment.HomeRightFragment;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.eldero.android.product.config.AppConfig;

/**
 * The home screen: the home menu on the left, shown at start, over the content its first entry
 * opens. AppConfig.startMode 3 shows the menu as HomeLeftFragment's grid with its banner, any
 * other mode as HomeChannelFragment's list. The right menu is HomeRightFragment.
 */
public class HomeSlideActivity extends SlideMenuActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			Fragment menu;
			if (AppConfig.startMode == 3) {
				menu = new HomeLeftFragment();
			} else {
				menu = new HomeChannelFragment();
			}
			getSupportFragmentManager().beginTransaction().add(R.id.slide_left_menu, menu)
					.add(R.id.slide_right_menu, new HomeRightFragment()).commit();
		}
		showLeftMenu();
	}
}
