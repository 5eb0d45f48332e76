package com.eldero.android.product.components.base.indexFrame.slidingMenu;

import android.view.View;

import com.eldero.android.R;

/**
 * A menu button of the bar: closes its menu when it shows, else shows it.
 */
class MenuButtonListener implements View.OnClickListener {
	final SlideMenuActivity owner;
	final View menu;

	MenuButtonListener(SlideMenuActivity owner, View menu) {
		this.owner = owner;
		this.menu = menu;
	}

	@Override
	public void onClick(View v) {
		if (menu.getVisibility() == View.VISIBLE) {
			owner.closeMenu();
		} else if (menu.getId() == R.id.slide_left_menu) {
			owner.showLeftMenu();
		} else {
			owner.showRightMenu();
		}
	}
}
