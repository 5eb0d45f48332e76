/*
 * Receives SaleApi results for ShopAddPlace on the thread whose looper created it, and writes
 * straight into that activity's fields. Each area list replaces one level's list, adapter and
 * spinner contents, and an address-saved reply either finishes the page or shows a toast.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.eldero.android.R;
import com.eldero.android.platform.view.ToastHelper;
import com.eldero.android.product.components.independent.sale.control.adapter.AreaAdapter;
import com.eldero.android.product.components.independent.sale.model.service.SaleApi;

import java.util.ArrayList;

/**
 * Fills the province, city or district spinner with the areas loaded (arg1: 1, 2 or 3), starting on the entry
 * ShopAddPlace.startIndex gives, and closes the page once the address is saved.
 */
class AddPlaceHandler extends Handler {

	final ShopAddPlace owner;

	AddPlaceHandler(ShopAddPlace owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == SaleApi.MSG_AREA_LIST) {
			ArrayList areas = (ArrayList) msg.obj;
			int start = owner.startIndex(msg.arg1, areas);
			// Any arg1 other than 1 or 2 goes to the district branch.
			if (msg.arg1 == 1) {
				owner.provinces = areas;
				owner.provinceAdapter = new AreaAdapter(areas, start, owner, false);
				owner.provinceSpinner.setAdapter(owner.provinceAdapter);
				owner.provinceSpinner.setSelection(start, false);
			} else if (msg.arg1 == 2) {
				// Stored before the spinner changes, because CitySelectListener looks up the
				// selected city in this list by position.
				owner.cities = areas;
				owner.cityAdapter = new AreaAdapter(areas, start, owner, false);
				owner.citySpinner.setAdapter(owner.cityAdapter);
				owner.citySpinner.setSelection(start, false);
			} else {
				owner.districts = areas;
				owner.districtAdapter = new AreaAdapter(areas, start, owner, false);
				owner.districtSpinner.setAdapter(owner.districtAdapter);
				owner.districtSpinner.setSelection(start, false);
			}
		} else if (msg.what == SaleApi.MSG_ADDRESS_CHANGED) {
			// Only the exact string "success" counts as saved; any other obj, null included, shows
			// the failure toast.
			if ("success".equals(msg.obj)) {
				// The result is set before finish so the caller receives RESULT_OK.
				owner.setResult(Activity.RESULT_OK);
				owner.finish();
			} else {
				ToastHelper.getInstance().show(owner.getString(R.string.shop_address_save_failed), owner);
			}
		}
	}
}
