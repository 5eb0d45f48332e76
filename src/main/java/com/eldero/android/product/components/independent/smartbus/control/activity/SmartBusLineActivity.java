/*
 * Shows one LineDetailFragment for a bus line or station inside the bus_main_activity layout. On
 * each resume it re-reads the current intent and the city and LatLng held in the application's
 * extras map. When offline it reveals the no-data layout; otherwise it replaces the content of
 * R.id.demo with a new fragment that carries those values as arguments. Views and values are
 * looked up again on every resume, so onCreate only sets the content view.
 */
package com.eldero.android.product.components.independent.smartbus.control.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.mapapi.model.LatLng;
import com.eldero.android.R;
import com.eldero.android.platform.net.NetworkUtil;
import com.eldero.android.product.application.MyApplication;
import com.eldero.android.product.components.independent.smartbus.control.fragment.LineDetailFragment;

public class SmartBusLineActivity extends FragmentActivity {
	private int lineType;
	private String city;
	private ImageView settingButton;
	private RelativeLayout backLayout;
	private ImageView arrowBackImage;
	private Bundle args;
	private FragmentManager fragmentManager;
	private LatLng latLng;
	private String title;
	private RelativeLayout topBtnLayout;
	private MyApplication app;
	private LinearLayout noDataLayout;

	private Intent intent;
	private String message;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bus_main_activity);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Without setIntent, a reused activity would keep returning the old intent from getIntent,
		// and initViews would show the previous line's message and title.
		setIntent(intent);
	}

	@Override
	protected void onResume() {

		// initViews must come first because it fills message, title, city, latLng and lineType,
		// which showFragment reads.
		initViews();
		if (!NetworkUtil.isNetworkAvailable(this)) {
			noDataLayout.setVisibility(View.VISIBLE);
		} else {
			showFragment(lineType);
		}
		super.onResume();
	}

	private void showFragment(int type) {
		// The bundle is kept across resumes, so each call overwrites the same keys rather than
		// building new arguments.
		if (args == null) {
			args = new Bundle();
		}
		args.putInt("type", lineType);
		args.putString("city", city);
		// latLng comes from app.extras under "latlng"; if that entry is missing, this dereference
		// throws NullPointerException. The point is split into two double keys.
		args.putDouble("latlnglat", latLng.latitude);
		args.putDouble("latlnglon", latLng.longitude);
		args.putString("message", message);
		args.putString("title", title);
		Fragment fragment = new LineDetailFragment();
		fragment.setArguments(args);
		fragmentManager = getSupportFragmentManager();
		fragmentManager.beginTransaction()
				// 获取FragmentManager以便开启一个事务
				.replace(R.id.demo, fragment).commit();

	}

	private void initViews() {
		app = (MyApplication) getApplication();
		intent = getIntent();
		message = intent.getStringExtra("message");
		title = intent.getStringExtra("title");
		city = (String) app.extras.get("city");
		latLng = (LatLng) app.extras.get("latlng");
		// A missing extra gives 0; StationItemClickListener sends 4.
		lineType = getIntent().getIntExtra("type", 0);
		topBtnLayout = (RelativeLayout) this.findViewById(R.id.top_btn_rl);
		topBtnLayout.setVisibility(View.VISIBLE);
		noDataLayout = (LinearLayout) this.findViewById(R.id.ll_nodata4);
		backLayout = (RelativeLayout) this.findViewById(R.id.top_back_rl);
		settingButton = (ImageView) this.findViewById(R.id.top_setting_btn);
		settingButton.setVisibility(View.GONE);
		arrowBackImage = (ImageView) this.findViewById(R.id.top_arrow_back_img);
		arrowBackImage.setVisibility(View.GONE);
		// The back bar's click handling is delegated to LineBackListener, which is given this
		// activity.
		backLayout.setOnClickListener(new LineBackListener(this));
	}

}
