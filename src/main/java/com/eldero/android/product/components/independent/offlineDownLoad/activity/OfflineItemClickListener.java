/*
 * Opens a downloaded resource's detail screen when a list row is tapped, and ignores taps while
 * the list is busy. OfflineListDao is checked for the row's resId. If the resId is there, the
 * first matching record is passed to Offline_Infolist. Otherwise a toast names the resource as
 * failed.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.eldero.android.platform.view.ToastHelper;
import com.eldero.android.product.components.independent.offlineDownLoad.database.OfflineListDao;

import java.io.Serializable;

/**
 * 列表点击跳转
 */
class OfflineItemClickListener implements AdapterView.OnItemClickListener {
    final Offline_MyList list;
    OfflineItemClickListener(Offline_MyList list) {
        this.list = list;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!list.isBusy) {
            // selectedList is fetched before the existence check, and the intent later reads its
            // first element, so a downloaded resId needs at least one record.
            list.selectedList = list.offlineDao.queryByResId(list.entityList.get
                    (position).getResId());
            OfflineListDao dao = new OfflineListDao(list);
            // existsResId takes the id as a String, so String.valueOf converts it first.
            list.isDownloaded = dao.existsResId(String.valueOf(list.entityList.get(position).getResId()));
            if (list.isDownloaded) {
                Log.i("fpp123", "点击item");
                Intent intent = new Intent();
                intent.setClass(list, Offline_Infolist.class);
                // The record is passed as a Serializable extra under "offlineSelectEntity".
                intent.putExtra("offlineSelectEntity", (Serializable) list.selectedList.get(0));
                list.startActivity(intent);
            } else {
                Log.i("fpp123", "没有点击item");
                ToastHelper.getInstance().show(list.entityList.get
                        (position).getResName() + "下载已失败！",list.getApplicationContext());
            }

        }
    }
}
