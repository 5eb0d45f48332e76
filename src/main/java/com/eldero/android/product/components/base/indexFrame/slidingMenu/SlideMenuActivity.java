package com.eldero.android.product.components.base.indexFrame.slidingMenu;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.eldero.android.R;

/**
 * A content area with a left and a right menu over it (R.id.slide_content, slide_left_menu,
 * slide_right_menu). A menu is shown or hidden at once; at most one menu shows at a time, and both
 * start hidden. The bar's two buttons show or close them.
 */
public class SlideMenuActivity extends FragmentActivity {

	private View leftMenu;
	private View rightMenu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product_slide_menu);
		leftMenu = findViewById(R.id.slide_left_menu);
		rightMenu = findViewById(R.id.slide_right_menu);
		findViewById(R.id.slide_left_button).setOnClickListener(new MenuButtonListener(this, leftMenu));
		findViewById(R.id.slide_right_button).setOnClickListener(new MenuButtonListener(this, rightMenu));
	}

	/** Shows the fragment in the content area, in place of the one there. */
	public void switchFragment(Fragment fragment) {
		getSupportFragmentManager().beginTransaction().replace(R.id.slide_content, fragment).commit();
	}

	/** Closes the menu that shows, or shows the left menu when none does. */
	public void toggleMenu() {
		if (leftMenu.getVisibility() == View.VISIBLE || rightMenu.getVisibility() == View.VISIBLE) {
			closeMenu();
		} else {
			showLeftMenu();
		}
	}

	public void closeMenu() {
		leftMenu.setVisibility(View.GONE);
		rightMenu.setVisibility(View.GONE);
	}

	public void showMenu() {
		showLeftMenu();
	}

	public void showSecondaryMenu() {
		showRightMenu();
	}

	public void showLeftMenu() {
		rightMenu.setVisibility(View.GONE);
		leftMenu.setVisibility(View.VISIBLE);
	}

	public void showRightMenu() {
		leftMenu.setVisibility(View.GONE);
		rightMenu.setVisibility(View.VISIBLE);
	}
}
