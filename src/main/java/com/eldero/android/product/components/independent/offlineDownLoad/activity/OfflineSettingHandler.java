/*
 * A Handler that keeps the Offline_Setting activity it was built for; the no-argument super
 * constructor binds it to the creating thread's looper.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import android.os.Handler;

/**
 * 消息处理
 */
class OfflineSettingHandler extends Handler {
    final Offline_Setting setting;
    OfflineSettingHandler(Offline_Setting setting){
        this.setting = setting;
    }
}
