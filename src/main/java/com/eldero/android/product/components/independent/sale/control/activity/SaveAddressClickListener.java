/*
 * Save button on ShopAddPlace that checks the form and sends the address through
 * SaleApi.changeAddress.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import android.view.View;

import com.eldero.android.R;
import com.eldero.android.platform.view.ToastHelper;

/**
 * Saves the address: a new one, or, editing, the one being edited (keeping whether it is the default).
 */
class SaveAddressClickListener implements View.OnClickListener {

	final ShopAddPlace owner;

	SaveAddressClickListener(ShopAddPlace owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		String name = owner.nameEdit.getText().toString().trim();
		String phone = owner.phoneEdit.getText().toString().trim();
		String place = owner.placeEdit.getText().toString().trim();
		// Name, phone and street must be non-blank after trimming, and a district must have been
		// picked; the postcode may be empty.
		if (name.length() == 0 || phone.length() == 0 || place.length() == 0 || owner.districtCode == null) {
			ToastHelper.getInstance().show(owner.getString(R.string.shop_address_incomplete), owner);
			return;
		}
		// An empty id means a new address; in edit mode the existing id makes the server update
		// that address.
		String addressId = owner.editMode ? owner.saEntity.getAddressId() : "";
		// Only an edited address whose flag is "1" stays the default; a new address is always sent
		// as 0.
		int isDefault = owner.editMode && "1".equals(owner.saEntity.getDefaultFlag()) ? 1 : 0;
		owner.saleApi.changeAddress(owner.handler, owner.userId, name, phone, owner.provinceName, owner.provinceCode,
				owner.cityName, owner.cityCode, owner.districtName, owner.districtCode, place,
				owner.postcodeEdit.getText().toString().trim(), addressId, isDefault);
	}
}
