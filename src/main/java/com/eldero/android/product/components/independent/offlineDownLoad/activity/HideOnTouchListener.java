/*
 * Hides the list's bottom popup on any touch of the watched view, if the popup is showing.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * 隐藏底部弹出
 */
class HideOnTouchListener implements View.OnTouchListener {
    final Offline_MyList list;
    HideOnTouchListener(Offline_MyList list) {
        this.list = list;
    }
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (list.popupView.isShown()) {
            list.popupView.setVisibility(View.GONE);
        }
        // Returning false leaves the touch unconsumed, so the view still handles its own clicks
        // and scrolling.
        return false;
    }
}
