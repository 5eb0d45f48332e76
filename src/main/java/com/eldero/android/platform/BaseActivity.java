package com.eldero.android.platform;

import android.app.Activity;
import android.os.Bundle;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;

/**
 * Base of the app's activities. For a subclass annotated with @ContentView, onCreate sets that
 * layout, fills the @ViewInject fields and then runs the hooks: initIntentData, initData, initView,
 * initListeners. A subclass without @ContentView sets its layout and calls its hooks itself.
 */
public class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getClass().isAnnotationPresent(ContentView.class)) {
			ViewUtils.inject(this);
			initIntentData();
			initData();
			initView();
			initListeners();
		}
	}

	/** Reads the extras of the starting intent. */
	protected void initIntentData() {
	}

	/** Sets up the screen's data and models. */
	protected void initData() {
	}

	/** Sets up the views. */
	protected void initView() {
	}

	/** Attaches the listeners. */
	protected void initListeners() {
	}
}
