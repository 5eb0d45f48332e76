/*
 * Records the push registration outcome under the "issuccess" preference: true stops
 * MyApplication.registerPush from registering again on later starts, and false lets it retry.
 */
package com.eldero.android.product.application;

import com.eldero.android.platform.net.SharedPrefUtils;
import com.tencent.android.tpush.XGIOperateCallback;

final class PushCallback implements XGIOperateCallback {
    @Override
    public void onSuccess(Object data, int flag) {
    	SharedPrefUtils.put(MyApplication.appContext,"issuccess", true);
    }

    @Override
    public void onFail(Object data, int errCode, String msg) {
    	SharedPrefUtils.put(MyApplication.appContext,"issuccess", false);
    }
}
