/*
 * Hosts one of three bus fragments in R.id.demo, chosen by the "type" intent extra. onCreate binds
 * the views, reads the type and an optional "bundle" extra, and then branches on whether the
 * application's extras already hold a city. Without a city it only shows the progress bar when
 * online or the no-data layout when offline. With a city and a network, it copies the city and
 * LatLng out of the extras and calls showFragment. Tapping the back bar finishes the activity only
 * when type is non-zero.
 */
package com.eldero.android.product.components.independent.smartbus.control.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.baidu.mapapi.model.LatLng;
import com.eldero.android.R;
import com.eldero.android.platform.net.NetworkUtil;
import com.eldero.android.product.application.MyApplication;
import com.eldero.android.product.components.independent.smartbus.control.fragment.BusNumberFragment;
import com.eldero.android.product.components.independent.smartbus.control.fragment.BusRouteFragment;
import com.eldero.android.product.components.independent.smartbus.control.fragment.NearbyStationFragment;

public class SmartBusMainActivity extends FragmentActivity implements View.OnClickListener {

	private String city;
	private ImageView settingButton;
	private RelativeLayout backLayout;
	private ImageView arrowBackImage;
	private int type = 0;
	private Bundle args;
	private FragmentManager fragmentManager;
	private LatLng latLng;
	private RelativeLayout topBtnLayout;
	private ProgressBar progressBar;
	private LinearLayout noDataLayout;
	private MyApplication app;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bus_main_activity);
		// Must run before the checks below: it sets app, progressBar and noDataLayout, which they
		// use.
		initViews();
		if (app.extras.get("city") == null) {
			if (NetworkUtil.isNetworkAvailable(this)) {
				progressBar.setVisibility(View.VISIBLE);
			} else {
				noDataLayout.setVisibility(View.VISIBLE);
			}
		} else {
			if (!NetworkUtil.isNetworkAvailable(this)) {
				noDataLayout.setVisibility(View.VISIBLE);
			} else {
				city = (String) app.extras.get("city");
				latLng = (LatLng) app.extras.get("latlng");
				showFragment(type);
			}
		}
	}

	private void initViews() {
		topBtnLayout = (RelativeLayout) this.findViewById(R.id.top_btn_rl);
		topBtnLayout.setVisibility(View.VISIBLE);
		backLayout = (RelativeLayout) this.findViewById(R.id.top_back_rl);
		arrowBackImage = (ImageView) this.findViewById(R.id.top_arrow_back_img);
		arrowBackImage.setVisibility(View.VISIBLE);
		settingButton = (ImageView) this.findViewById(R.id.top_setting_btn);
		progressBar = (ProgressBar) this.findViewById(R.id.progressBar1);
		type = getIntent().getIntExtra("type", 0);
		// This may be null, and showFragment then creates a fresh Bundle. If a caller's bundle is
		// present, its own keys are kept and "type", "city" and the coordinates are added to it or
		// overwrite it.
		args = getIntent().getBundleExtra("bundle");
		noDataLayout = (LinearLayout) this.findViewById(R.id.ll_nodata4);
		app = (MyApplication) getApplication();
		// Type 0, which is also the default when the extra is missing, keeps the settings button
		// visible; every other type hides it.
		if (type != 0) {
			settingButton.setVisibility(View.GONE);
		}
		backLayout.setOnClickListener(this);
	}

	private void showFragment(int type) {
		if (args == null) {
			args = new Bundle();
		}
		args.putInt("type", type);
		args.putString("city", city);
		// latLng must be non-null here. It is stored as two doubles, "latlnglat" and "latlnglon".
		args.putDouble("latlnglat", latLng.latitude);
		args.putDouble("latlnglon", latLng.longitude);
		// Only types 1, 2 and 5 pick a fragment. Any other value shows none.
		Fragment fragment = null;
		// For example, type 2 creates a BusRouteFragment whose args carry "type"=2. Type 0 returns
		// before any transaction, so R.id.demo keeps whatever it already held.
		switch (type) {
		case 1:
			fragment = new BusNumberFragment();

			break;
		case 2:
			fragment = new BusRouteFragment();
			break;
		case 5:
			fragment = new NearbyStationFragment();
			break;
		default:
			return;
		}

		fragment.setArguments(args);
		fragmentManager = getSupportFragmentManager();
		fragmentManager.beginTransaction()
				// 获取FragmentManager以便开启一个事务
				.replace(R.id.demo, fragment).commit();

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.top_back_rl:
			// With type 0 a back tap does nothing, so the activity stays open.
			if (type != 0) {
				finish();
			}
			break;
		}
	}
}
