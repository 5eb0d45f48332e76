/*
 * Toggles one setting item between selected state "1" and unselected "2", keeps selectedItems in
 * step, and updates the all-switch image.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import android.view.View;
import android.widget.AdapterView;

import com.eldero.android.R;
import com.eldero.android.product.components.independent.offlineDownLoad.util.entity.DownloadEntity;

/**
 * 设置项点击选中
 */
class SettingItemClickListener implements AdapterView.OnItemClickListener {
    final Offline_Setting setting;
    SettingItemClickListener(Offline_Setting setting) {
        this.setting = setting;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DownloadEntity entity = setting.items.get(position);
        // Any state other than "1", null included, counts as unselected and becomes "1".
        if ("1".equals(entity.getState())) {
            entity.setState("2");
            setting.selectedItems.remove(entity);
        } else {
            entity.setState("1");
            setting.selectedItems.add(entity);
        }
        if (setting.adapter != null) {
            setting.adapter.notifyDataSetChanged();
        }
        // The all-switch image turns off only when nothing is selected and turns on only when
        // every item is selected; a partial selection leaves it as it was.
        if (setting.selectedItems == null || setting.selectedItems.size() == 0) {
            setting.allSwitch.setBackgroundResource(R.drawable.offline_off);
        } else if (setting.selectedItems.size() == setting.items.size()) {
            setting.allSwitch.setBackgroundResource(R.drawable.offline_on);
        }
    }
}
