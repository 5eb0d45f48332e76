/*
 * Saves the current selection through OfflineListDao, then closes the settings screen with the
 * exit animation.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import android.view.View;

import com.eldero.android.R;
import com.eldero.android.product.components.independent.offlineDownLoad.database.OfflineListDao;

/**
 * 保存设置
 */
class SettingSaveClickListener implements View.OnClickListener {
    final Offline_Setting setting;
    SettingSaveClickListener(Offline_Setting setting) {
        this.setting = setting;
    }
    @Override
    public void onClick(View view) {
        OfflineListDao dao = new OfflineListDao(setting);
        // The selection is written before finish, so the stored list matches what the user last
        // saw.
        dao.saveSelectList(setting.selectedItems);
        setting.finish();
        setting.overridePendingTransition(0, R.anim.activity_out);
    }
}
