/*
 * Closes the Offline_Photo viewer when its close button is clicked, by finishing the activity.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import android.view.View;

/**
 * 关闭按钮
 */
class PhotoCloseListener implements View.OnClickListener{
    final Offline_Photo photo;
    PhotoCloseListener(Offline_Photo photo) {
        this.photo = photo;
    }
    @Override
    public void onClick(View view) {
        photo.finish();
    }
}
