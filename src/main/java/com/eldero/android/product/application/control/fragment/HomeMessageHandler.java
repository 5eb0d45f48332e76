/*
 * Main-thread handler for the left fragment's menu and navigation messages. It keeps a strong
 * reference to the fragment and branches on msg.what. Code 123 stages and applies grid items,
 * MSG_INDEX_REFRESH re-requests the index, and MSG_OPEN_INFO builds a detail fragment and swaps it
 * into the sliding-menu host.
 */
package com.eldero.android.product.application.control.fragment;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;

import com.eldero.android.product.components.ComponentFactory;
import com.eldero.android.product.components.base.indexFrame.model.IndexModel;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;
import com.eldero.android.product.components.base.infoList.model.InfoListModel;

import java.util.ArrayList;

class HomeMessageHandler extends Handler {
    final HomeLeftFragment owner;

    HomeMessageHandler(HomeLeftFragment owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 123) {
            // pendingItems is overwritten even with null or empty data, but the grid is refreshed
            // only when items exist, so it keeps showing the previous list.
            owner.pendingItems = (ArrayList) msg.obj;
            if (owner.pendingItems != null && owner.pendingItems.size() > 0) {
                owner.refreshGridItems();
            }
        } else if (msg.what == IndexModel.MSG_INDEX_REFRESH) {
            // Re-issues the same index request that loadData makes.
            owner.indexModel.requestIndex();
        }else if (msg.what == InfoListModel.MSG_OPEN_INFO) {
            InfoListEntity infoEntity = (InfoListEntity) msg.obj;
            Fragment detailFragment = ComponentFactory.createFragment(owner.getActivity(), infoEntity, "", "");

            // The swap only happens when the host is a SlideMenuActivity and the factory returned
            // a fragment; otherwise the message is dropped.
            if (owner.getActivity() != null && owner.getActivity() instanceof SlideMenuActivity && detailFragment != null) {
                ((SlideMenuActivity) owner.getActivity()).switchFragment(detailFragment);
            }
        }
    }
}
