package com.eldero.android.product.components.independent.sale.model;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A delivery address of the user (shopaddresslist.do): its id, the receiver's name, the address, the phone, the
 * postcode, defaultFlag "1" when it is the default address; and its region, the names and area_list.do codes of
 * its province, city and district ("" when the server sends none).
 */
public class OrderDetail implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String addressId;
	private final String name;
	private final String address;
	private final String phone;
	private final String postcode;
	private final String defaultFlag;
	private final String province;
	private final String provinceCode;
	private final String city;
	private final String cityCode;
	private final String district;
	private final String districtCode;

	public OrderDetail(JSONObject json) {
		addressId = json.optString("addressid");
		name = json.optString("name");
		address = json.optString("addressdetail");
		phone = json.optString("phone");
		postcode = json.optString("postcode");
		defaultFlag = json.optString("isdefault");
		province = json.optString("provinces");
		provinceCode = json.optString("provincescode");
		city = json.optString("city");
		cityCode = json.optString("citycode");
		district = json.optString("district");
		districtCode = json.optString("districtcode");
	}

	public String getAddressId() {
		return addressId;
	}

	public String getName() {
		return name;
	}

	public String getAddress() {
		return address;
	}

	public String getPhone() {
		return phone;
	}

	public String getPostcode() {
		return postcode;
	}

	public String getDefaultFlag() {
		return defaultFlag;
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
