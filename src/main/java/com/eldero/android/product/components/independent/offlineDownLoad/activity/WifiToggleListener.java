/*
 * Flips the Wi-Fi-only download setting on each click. The switch image shows the new state, and
 * the value is saved synchronously with commit() under "issetting_wifi".
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import android.view.View;

import com.eldero.android.R;

/**
 * wifi下载切换
 */
class WifiToggleListener implements View.OnClickListener {
    final Offline_Setting setting;
    WifiToggleListener(Offline_Setting setting) {
        this.setting = setting;
    }
    @Override
    public void onClick(View view) {
        if (setting.wifiOnly) {
            setting.wifiSwitch.setBackgroundResource(R.drawable.offline_off);
            setting.wifiOnly = false;
            setting.prefs.edit().putBoolean("issetting_wifi", setting.wifiOnly).commit();
        } else {
            setting.wifiSwitch.setBackgroundResource(R.drawable.offline_on);
            setting.wifiOnly = true;
            setting.prefs.edit().putBoolean("issetting_wifi", setting.wifiOnly).commit();
        }
    }
}
