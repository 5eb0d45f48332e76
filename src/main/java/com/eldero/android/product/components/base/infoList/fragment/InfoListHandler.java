/*
 * Handler for the list model's answers. A loaded list goes to the fragment's showList, with arg1
 * as the size of the last page. A failure goes to showLoadFailed. Any other message code is
 * ignored.
 */
package com.eldero.android.product.components.base.infoList.fragment;

import android.os.Handler;
import android.os.Message;

import com.eldero.android.product.components.base.infoList.model.InfoListEntity;
import com.eldero.android.product.components.base.infoList.model.InfoListModel;

import java.util.ArrayList;

/**
 * Shows what the list model loaded.
 */
class InfoListHandler extends Handler {

	final InfoListFragment owner;

	InfoListHandler(InfoListFragment owner) {
		this.owner = owner;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		// A reply that arrives after the fragment has left its activity is dropped, so no detached
		// view is touched.
		if (owner.getActivity() == null) {
			return;
		}
		if (msg.what == InfoListModel.MSG_LIST_LOADED) {
			owner.showList((ArrayList<InfoListEntity>) msg.obj, msg.arg1);
		} else if (msg.what == InfoListModel.MSG_LOAD_FAILED) {
			owner.showLoadFailed();
		}
	}
}
