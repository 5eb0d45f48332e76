/*
 * Spinner listener on ShopAddPlace that records the chosen province and requests the areas under
 * it.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import android.view.View;
import android.widget.AdapterView;

import com.eldero.android.product.components.independent.sale.data.model.AreaEntity;

/**
 * Takes the province chosen and loads its cities.
 */
class ProvinceSelectListener implements AdapterView.OnItemSelectedListener {

	final ShopAddPlace owner;

	ProvinceSelectListener(ShopAddPlace owner) {
		this.owner = owner;
	}

	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// position indexes owner.provinces, so that list must match the spinner's item order.
		AreaEntity area = (AreaEntity) owner.provinces.get(position);
		owner.provinceCode = area.getCode();
		owner.provinceName = area.getName();
		// The reply arrives on owner.handler, keyed by this province's code.
		owner.saleApi.requestAreaList(owner.handler, 2, area.getCode());
	}

	/**
	 * Left empty, so the last chosen province is kept.
	 */
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
