/*
 * Routes HomeChannelFragment's model messages: a loaded menu goes to showItems, a refresh asks
 * IndexModel again, and an opened list entry becomes a detail fragment that the hosting slide
 * activity switches to.
 */
package com.eldero.android.product.application.control.fragment;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;

import com.eldero.android.product.components.ComponentFactory;
import com.eldero.android.product.components.base.indexFrame.model.IndexFrameEntity;
import com.eldero.android.product.components.base.indexFrame.model.IndexModel;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;
import com.eldero.android.product.components.base.infoList.model.InfoListModel;

import java.util.ArrayList;

/**
 * HomeChannelFragment's menu messages, handled as HomeMessageHandler handles HomeLeftFragment's.
 */
class HomeChannelHandler extends Handler {
	final HomeChannelFragment owner;

	HomeChannelHandler(HomeChannelFragment owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		// 123 carries the menu rows as msg.obj; showItems ignores a null or empty list.
		if (msg.what == 123) {
			owner.showItems((ArrayList<IndexFrameEntity>) msg.obj);
		} else if (msg.what == IndexModel.MSG_INDEX_REFRESH) {
			owner.indexModel.requestIndex();
		} else if (msg.what == InfoListModel.MSG_OPEN_INFO) {
			// Empty from and title are passed; for an InfoListEntity the factory then stores an
			// empty title, as only IndexFrameEntity falls back to its name.
			Fragment detailFragment = ComponentFactory.createFragment(owner.getActivity(),
					(InfoListEntity) msg.obj, "", "");
			// The factory returns null for an unknown type, and only a SlideMenuActivity host can
			// switch fragments, so otherwise nothing happens.
			if (owner.getActivity() instanceof SlideMenuActivity && detailFragment != null) {
				((SlideMenuActivity) owner.getActivity()).switchFragment(detailFragment);
			}
		}
	}
}
