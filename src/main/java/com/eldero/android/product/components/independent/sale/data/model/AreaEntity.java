package com.eldero.android.product.components.independent.sale.data.model;

import org.json.JSONObject;

/**
 * A province, city or district (area_list.do): its code and name.
 */
public class AreaEntity {

	private final String code;
	private final String name;

	public AreaEntity(JSONObject json) {
		code = json.optString("code");
		name = json.optString("name");
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}
}
