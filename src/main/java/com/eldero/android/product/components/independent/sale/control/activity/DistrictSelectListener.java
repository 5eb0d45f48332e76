/*
 * Spinner listener on ShopAddPlace that records the chosen district's code and name;
 * SaveAddressClickListener refuses to save while districtCode is null and sends both values.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import android.view.View;
import android.widget.AdapterView;

import com.eldero.android.product.components.independent.sale.data.model.AreaEntity;

/**
 * Takes the district chosen.
 */
class DistrictSelectListener implements AdapterView.OnItemSelectedListener {

	final ShopAddPlace owner;

	DistrictSelectListener(ShopAddPlace owner) {
		this.owner = owner;
	}

	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// position indexes owner.districts, so that list must be in the same order as the
		// spinner's items.
		AreaEntity area = (AreaEntity) owner.districts.get(position);
		owner.districtCode = area.getCode();
		owner.districtName = area.getName();
	}

	/**
	 * Left empty, so the last chosen district is kept.
	 */
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
