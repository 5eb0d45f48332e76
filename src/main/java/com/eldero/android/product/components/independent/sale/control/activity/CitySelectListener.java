/*
 * When the city spinner selects an entry, records that city's code and name on ShopAddPlace and
 * asks SaleApi for the level-3 areas under that code; AddPlaceHandler puts the reply into the
 * district spinner.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import android.view.View;
import android.widget.AdapterView;

import com.eldero.android.product.components.independent.sale.data.model.AreaEntity;

/**
 * Takes the city chosen and loads its districts.
 */
class CitySelectListener implements AdapterView.OnItemSelectedListener {

	final ShopAddPlace owner;

	CitySelectListener(ShopAddPlace owner) {
		this.owner = owner;
	}

	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes owner.cities, so that list must stay in step with the spinner's
		// adapter.
		AreaEntity area = (AreaEntity) owner.cities.get(position);
		owner.cityCode = area.getCode();
		owner.cityName = area.getName();
		owner.saleApi.requestAreaList(owner.handler, 3, area.getCode());
	}

	/**
	 * A cleared selection keeps the last city's code and name.
	 */
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
