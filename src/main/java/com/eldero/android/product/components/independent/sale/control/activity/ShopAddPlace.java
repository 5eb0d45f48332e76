/*
 * Screen for adding or editing a delivery address, with cascading province, city and district
 * spinners. onCreate runs initData, initViews and initListeners in that order. initData reads the
 * user id, the "from" and "saentity" extras and a saved default name. initViews binds the inputs
 * and, when opened from "longupdateplace", fills them from the passed order and sets editMode.
 * initListeners issues the first area request through SaleApi, which answers on AddPlaceHandler.
 * It then attaches separate listener classes to the spinners and buttons. startIndex reads
 * editMode and saEntity to choose each spinner's starting entry.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.product.components.base.user.model.UserInfoEntity;
import com.eldero.android.product.components.base.user.model.UserModel;
import com.eldero.android.product.components.independent.sale.control.adapter.AreaAdapter;
import com.eldero.android.product.components.independent.sale.data.model.AreaEntity;
import com.eldero.android.product.components.independent.sale.model.OrderDetail;
import com.eldero.android.product.components.independent.sale.model.service.SaleApi;

import java.util.ArrayList;

/**
 * 该类用于添加收货地址页面
 */

public class ShopAddPlace extends BaseActivity {
	SaleApi saleApi;
	private RelativeLayout backLayout;
	private TextView titleText;
	private Button saveButton;

	EditText nameEdit, phoneEdit, postcodeEdit, placeEdit;
	Spinner provinceSpinner, citySpinner, districtSpinner;
	ArrayList provinces;
	ArrayList cities;
	ArrayList districts;
	AreaAdapter provinceAdapter;
	AreaAdapter cityAdapter;
	AreaAdapter districtAdapter;
	String provinceCode, cityCode, districtCode;
	String provinceId, cityId, areaCode;
	String provinceName, cityName, districtName;
	private UserInfoEntity userInfo;
	String userId;

	Handler handler;
	SharedPreferences prefs;
	int pageSizeDefault = 9;
	int pageSize = 10;
	int pageIndex = 1;
	String fromPage;
	OrderDetail saEntity;
	String defaultName;
	boolean editMode = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shop_addplace);
		// initData must run first because initViews reads fromPage and saEntity, and initListeners
		// needs the views found by initViews.
		initData();
		initViews();
		initListeners();
	}

	//获取传入的数据
	@Override
	public void initData() {
		// With no stored user, userInfo is null and userId stays null.
		userInfo = new UserModel(this, null).getUserInfo();
		if (userInfo != null) {
			userId = userInfo.getUserId();
		}

		Intent intent = getIntent();
		fromPage = intent.getStringExtra("from");
		// Null when the caller did not pass an order; it is only dereferenced on the
		// "longupdateplace" path.
		saEntity = (OrderDetail) intent.getSerializableExtra("saentity");
		//获取默认的姓名
		prefs = getSharedPreferences("sale", MODE_PRIVATE);
		// Falls back to an empty string when "defaultname" was never saved in the "sale"
		// preferences.
		defaultName = prefs.getString("defaultname", "");
	}

	private void initViews() {
		backLayout = (RelativeLayout) findViewById(R.id.back);
		saveButton = (Button) findViewById(R.id.addplace);
		titleText = (TextView) findViewById(R.id.top_text);
		nameEdit = (EditText) findViewById(R.id.e_name);
		phoneEdit = (EditText) findViewById(R.id.e_phones);
		postcodeEdit = (EditText) findViewById(R.id.e_postcode);
		placeEdit = (EditText) findViewById(R.id.e_place);

		provinceSpinner = (Spinner) findViewById(R.id.province);
		provinceSpinner.setPrompt("请选择省");
		citySpinner = (Spinner) findViewById(R.id.city);
		citySpinner.setPrompt("请选择市");
		districtSpinner = (Spinner) findViewById(R.id.dc);
		districtSpinner.setPrompt("请选择区/县");

		// The ids start as empty strings rather than null until a spinner selection sets them.
		provinceId = "";
		cityId = "";
		areaCode = "";

		//修改地址时填入原有的地址信息
		if ("longupdateplace".equals(fromPage)) {
			nameEdit.setText(saEntity.getName().toString());
			phoneEdit.setText(saEntity.getPhone());
			postcodeEdit.setText(saEntity.getPostcode());
			placeEdit.setText(saEntity.getAddress());
			titleText.setText("修改收货地址");
			editMode = true;
		}

	}

	//初始化spinner
	@SuppressLint("HandlerLeak")
	protected void initListeners() {
		saleApi = new SaleApi(this);
		handler  = new AddPlaceHandler(this);

		// The level argument 1 matches the province level in startIndex, and the empty string is
		// the parent code; the list arrives through handler.
		saleApi.requestAreaList(handler, 1, "");

		provinceSpinner.setOnItemSelectedListener(new ProvinceSelectListener(this));
		citySpinner.setOnItemSelectedListener(new CitySelectListener(this));
		districtSpinner.setOnItemSelectedListener(new DistrictSelectListener(this));
		backLayout.setOnClickListener(new ShopAddPlaceBackListener(this));
		saveButton.setOnClickListener(new SaveAddressClickListener(this));

	}

	/**
	 * The entry that the spinner of that level (1 province, 2 city, 3 district) starts on among the areas
	 * loaded: editing, the address's own area when they hold it; else the first.
	 */
	int startIndex(int level, ArrayList areas) {
		// Outside edit mode the code is null, so the loop is skipped and 0 is returned. Level 1
		// takes the province code, level 2 the city code, and any other level the district code.
		// For example, when editing at level 2 with the city code at index 3 of areas, 3 is
		// returned; if the code is absent, 0 is returned.
		String code = !editMode ? null
				: level == 1 ? saEntity.getProvinceCode() : level == 2 ? saEntity.getCityCode() : saEntity.getDistrictCode();
		for (int i = 0; code != null && i < areas.size(); i++) {
			if (code.equals(((AreaEntity) areas.get(i)).getCode())) {
				return i;
			}
		}
		return 0;
	}
}
