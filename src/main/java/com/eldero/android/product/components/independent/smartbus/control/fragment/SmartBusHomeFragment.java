/*
 * The bus feature's home screen. It inflates bus_main2_activity, binds the top bar, and on
 * activity creation either shows the no-data layout when offline or starts a LocationModel that
 * reports to a LocationHandler. showLineFragment puts a LineListFragment of type 0 into the host
 * activity's R.id.demo container; city and latLng are package fields and must be filled before it
 * is called. The back and menu buttons behave differently depending on whether the host is a
 * SlideMenuActivity.
 */
package com.eldero.android.product.components.independent.smartbus.control.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.eldero.android.R;
import com.eldero.android.platform.net.NetworkUtil;
import com.eldero.android.product.application.MyApplication;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.eldero.android.product.components.independent.smartbus.model.service.LocationModel;

public class SmartBusHomeFragment extends Fragment implements View.OnClickListener {
	private View rootView;
	private RelativeLayout backLayout;
	LinearLayout noDataLayout;
	private ImageView settingButton;
	private ImageView backImage;
	String city;
	LocationModel locationModel;
	private Handler handler;
	TextView titleText;
	LatLng latLng;

	MyApplication app;
	private RelativeLayout btnLayout;
	private FragmentManager fragmentManager;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rootView = inflater.inflate(R.layout.bus_main2_activity, container,
				false);
		return rootView;

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);
		initViews();
		// loadData needs noDataLayout, so initViews must run first.
		loadData();
	}

	private void initViews() {
		backLayout = (RelativeLayout) rootView.findViewById(R.id.top_back_rl);
		btnLayout = (RelativeLayout) rootView.findViewById(R.id.btn_linear);
		backImage = (ImageView) rootView.findViewById(R.id.top_back_img);
		titleText = (TextView) rootView.findViewById(R.id.title);
		titleText.setVisibility(View.VISIBLE);
		settingButton = (ImageView) rootView
				.findViewById(R.id.top_setting_btn);
		noDataLayout = (LinearLayout) rootView.findViewById(R.id.ll_nodata4);
		app = (MyApplication) getActivity().getApplication();
		backLayout.setOnClickListener(this);
		btnLayout.setOnClickListener(this);
	}

	private void loadData() {
		if (!NetworkUtil.isNetworkAvailable(getActivity())) {
			noDataLayout.setVisibility(View.VISIBLE);
		} else {
			initModel();
		}

	}

	private void initModel() {
		// The handler exists before the model so that the model's location results have a
		// receiver. The "bd09ll" string is passed through unchanged as the coordinate type.
		handler = new LocationHandler(this);
		locationModel = new LocationModel(getActivity(), handler, "bd09ll");
		locationModel.startLocation();
	}

	final void showLineFragment() {

		Bundle args = new Bundle();
		args.putInt("type", 0);
		args.putString("city", city);
		// latLng must already be set; if it is null, this line throws NullPointerException.
		args.putDouble("latlnglat", latLng.latitude);
		args.putDouble("latlnglon", latLng.longitude);
		Fragment fragment = new LineListFragment();
		fragment.setArguments(args);
		// Uses the activity's fragment manager, so R.id.demo is looked up in the activity's
		// layout, not inside this fragment.
		fragmentManager = getActivity().getSupportFragmentManager();
		fragmentManager.beginTransaction()
				// 获取FragmentManager以便开启一个事务
				.replace(R.id.demo, fragment).commit();

	}

	@Override
	public void onClick(View v) {
		// The keyboard is hidden for every click, before branching on which view was tapped.
		NetworkUtil networkUtil = new NetworkUtil();
		networkUtil.hideKeyboard(getActivity());
		switch (v.getId()) {

		// Both check the host first: only a SlideMenuActivity has a menu; elsewhere back closes the page.
		case R.id.top_back_rl:
			if (getActivity() instanceof SlideMenuActivity) {
				((SlideMenuActivity) getActivity()).closeMenu();
			} else {
				getActivity().finish();
			}
			break;

		case R.id.btn_linear:
			// On any other host, the menu button does nothing.
			if (getActivity() instanceof SlideMenuActivity) {
				((SlideMenuActivity) getActivity()).toggleMenu();
			}
			break;

		}

	}

}
