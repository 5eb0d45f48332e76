/*
 * Handler on ShopPlaceManage for SaleApi replies. An address-list reply replaces the shown
 * addresses. A successful change reply reloads them, and a failed one shows a toast. Every message
 * then updates the no-data view.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.eldero.android.R;
import com.eldero.android.platform.view.ToastHelper;
import com.eldero.android.product.components.independent.sale.model.service.SaleApi;

import java.util.ArrayList;

/**
 * Shows the addresses loaded; once one is changed or deleted, loads them again.
 */
class PlaceManageHandler extends Handler {

	final ShopPlaceManage owner;

	PlaceManageHandler(ShopPlaceManage owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == SaleApi.MSG_ADDRESS_LIST) {
			// Cleared before adding because onResume reloads on every showing; appending would
			// list each address again.
			owner.items.clear();
			owner.items.addAll((ArrayList) msg.obj);
			owner.adapter.notifyDataSetChanged();
		} else if (msg.what == SaleApi.MSG_ADDRESS_CHANGED) {
			if ("success".equals(msg.obj)) {
				// Reloading after a change shows the new default flag or the edited details.
				owner.saleApi.requestAddressList(owner.handler, owner.userId);
			} else {
				ToastHelper.getInstance().show(owner.getString(R.string.shop_address_save_failed), owner);
			}
		}
		// Runs for every message, so the no-data view follows the list even after a failed change.
		owner.noDataLayout.setVisibility(owner.items.isEmpty() ? View.VISIBLE : View.GONE);
	}
}
