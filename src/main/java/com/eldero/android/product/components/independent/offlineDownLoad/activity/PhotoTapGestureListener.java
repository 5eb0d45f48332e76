/*
 * Shows or hides the photo viewer's top and bottom bars on a confirmed single tap, and plays the
 * enter or exit animation for each bar.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.eldero.android.R;

/**
 * 点击事件
 */
class PhotoTapGestureListener extends GestureDetector.SimpleOnGestureListener {
    final Offline_Photo photo;
    PhotoTapGestureListener(Offline_Photo photo) {
        this.photo = photo;
    }
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // Only the bottom bar's visibility is read, so both bars flip together on each tap.
        if(photo.bottomLayout.getVisibility()== View.GONE){
            photo.bottomLayout.setVisibility(View.VISIBLE);
            photo.topLayout.setVisibility(View.VISIBLE);
            photo.bottomLayout.startAnimation(AnimationUtils.loadAnimation(photo,
                    R.anim.bootom_view_enter));
            photo.topLayout.startAnimation(AnimationUtils.loadAnimation(photo,
                    R.anim.top_view_enter));
        }else{
            photo.bottomLayout.setVisibility(View.GONE);
            photo.topLayout.setVisibility(View.GONE);
            photo.bottomLayout.startAnimation(AnimationUtils.loadAnimation(photo,
                    R.anim.bootom_view_exit));
            photo.topLayout.startAnimation(AnimationUtils.loadAnimation(photo,
                    R.anim.top_view_exit));
        }
        // Returning true marks the tap as handled; onSingleTapConfirmed fires only after the
        // detector has ruled out a double tap.
        return true;
    }

}
