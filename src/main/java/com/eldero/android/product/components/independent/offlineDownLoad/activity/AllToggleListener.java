/*
 * Switches every setting item at once between selected and unselected, and shows the choice in the
 * all-switch image and stores it under the "issetting_all" preference. Turning off sets each item
 * in state "1" to "2" and removes each item from selectedItems. Turning on clears selectedItems
 * and re-adds every item with state "1", so the list holds each item once. Both paths refresh the
 * adapter if one exists.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import android.view.View;

import com.eldero.android.R;

/**
 * 全部切换
 */
class AllToggleListener implements View.OnClickListener {
    final Offline_Setting setting;
    AllToggleListener(Offline_Setting setting) {
        this.setting = setting;
    }
    @Override
    public void onClick(View view) {
        if (setting.allDownload) {
            setting.allSwitch.setBackgroundResource(R.drawable.offline_off);
            setting.allDownload = false;
            // commit() writes the preference synchronously, before the items are changed.
            setting.prefs.edit().putBoolean("issetting_all", setting.allDownload).commit();
            for (int i = 0; i < setting.items.size(); i++) {
                if ("1".equals(setting.items.get(i).getState())) {
                    setting.items.get(i).setState("2");
                }
                setting.selectedItems.remove(setting.items.get(i));
            }
            if (setting.adapter != null) {
                setting.adapter.notifyDataSetChanged();
            }
        } else {
            setting.allSwitch.setBackgroundResource(R.drawable.offline_on);
            setting.allDownload = true;
            setting.prefs.edit().putBoolean("issetting_all", setting.allDownload).commit();
            // Clearing first keeps an item that was already selected from being added a second
            // time.
            setting.selectedItems.clear();
            for (int i = 0; i < setting.items.size(); i++) {
                if (!"1".equals(setting.items.get(i).getState())) {
                    setting.items.get(i).setState("1");
                }
                setting.selectedItems.add(setting.items.get(i));
            }
            if (setting.adapter != null) {
                setting.adapter.notifyDataSetChanged();
            }
        }
    }
}
