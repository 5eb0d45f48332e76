/*
 * Sets up process-wide state when the application starts. It publishes the application context in
 * a static field and initializes AppConstants with the package name. It registers for push only if
 * no earlier registration succeeded, then initializes the map manager. Because these are static
 * fields, other classes such as PushCallback can reach the context without holding this object, so
 * onCreate must run before them.
 */
package com.eldero.android.product.application;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.MKGeneralListener;
import com.eldero.android.platform.net.AppConstants;
import com.eldero.android.platform.net.SharedPrefUtils;
import com.eldero.android.platform.view.ToastHelper;
import com.tencent.android.tpush.XGPushManager;

import java.util.HashMap;

/**
 *  应用类
 */
public class MyApplication extends Application {

	/**
	 * Stays null until onCreate assigns it; registerPush and PushCallback both read it.
	 */
	public static Context appContext;
	public static int sdkVersion = Build.VERSION.SDK_INT;// Android系统版本int类型
	public static String systemRelease = Build.VERSION.RELEASE;// Android系统版本String类型

	private static MyApplication instance = null;
	private static ToastHelper toaster = new ToastHelper();

	public BMapManager mapManager = null;
	public HashMap extras;

	@Override
	public void onCreate() {
		super.onCreate();

		appContext = this.getApplicationContext();
		AppConstants.init(getPackageName(), appContext);

		// Must come after the appContext assignment, since registerPush reads that static field.
		registerPush(); //注册推送
		// Assigns the static instance before initBaiduMap, whose failure toast reads it through
		// getInstance.
		this.instance = this;
		
		extras = new HashMap();
		
		//百度地图
		initBaiduMap(this);
	}

	/**
	 * 初始化百度地图
	 */
	private void initBaiduMap(Context context) {
		// Reuses an existing manager, but init is still called each time this runs.
		if (null == mapManager) {
			mapManager = new BMapManager(context);
		}
		if (!mapManager.init(new PermissionListener())) {
			toaster.show("初始化错误", getInstance().getApplicationContext());
		}
	}

	private static ContextWrapper getInstance() {
		return instance;
	}

	/**
	 * 百度地图授权监听
	 */
	public static class PermissionListener implements  MKGeneralListener {
		
		@Override
		public void onGetPermissionState(int state) {
		}
	}

	/**
	 * 注册信鸽推送
	 */
	public static void registerPush() {
		// The stored value must be a Boolean for this cast; when no value is stored the default is
		// false, so registration runs.
		if(!(Boolean) SharedPrefUtils.get(appContext,"issuccess", false)){
			//注册push服务
			XGPushManager.registerPush(appContext, new PushCallback());
		}
	}


}
