package com.eldero.android.product.components.independent.sale.model;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A delivery address of the user (shopaddresslist.do): text1 its id, text2 the receiver's name, text3 the
 * address, text4 the phone, text5 the postcode, text6 "1" when it is the default address; and its region, the
 * names and area_list.do codes of its province, city and district ("" when the server sends none).
 */
public class OrderDetail implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String text1;
	private final String text2;
	private final String text3;
	private final String text4;
	private final String text5;
	private final String text6;
	private final String province;
	private final String provinceCode;
	private final String city;
	private final String cityCode;
	private final String district;
	private final String districtCode;

	public OrderDetail(JSONObject json) {
		text1 = json.optString("addressid");
		text2 = json.optString("name");
		text3 = json.optString("addressdetail");
		text4 = json.optString("phone");
		text5 = json.optString("postcode");
		text6 = json.optString("isdefault");
		province = json.optString("provinces");
		provinceCode = json.optString("provincescode");
		city = json.optString("city");
		cityCode = json.optString("citycode");
		district = json.optString("district");
		districtCode = json.optString("districtcode");
	}

	public String getText1() {
		return text1;
	}

	public String getText2() {
		return text2;
	}

	public String getText3() {
		return text3;
	}

	public String getText4() {
		return text4;
	}

	public String getText5() {
		return text5;
	}

	public String getText6() {
		return text6;
	}

	public String getProvince() {
		return province;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public String getCity() {
		return city;
	}

	public String getCityCode() {
		return cityCode;
	}

	public String getDistrict() {
		return district;
	}

	public String getDistrictCode() {
		return districtCode;
	}
}
