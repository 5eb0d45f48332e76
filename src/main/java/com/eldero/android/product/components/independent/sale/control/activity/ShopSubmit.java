/*
 * Activity for ordering one goods item. onCreate reads the intent extras, works out the unit price
 * and preloads the receiver from the saved defaults. ShopSubmitClickListener changes the quantity
 * or receiver and then calls showOrder to redraw. Choosing an address goes through ShopPlaceManage
 * and comes back in onActivityResult. Submitting replies to SubmitHandler, which opens the new
 * order.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.product.components.independent.sale.model.GoodsEntity;
import com.eldero.android.product.components.independent.sale.model.OrderDetail;
import com.eldero.android.product.components.independent.sale.model.service.SaleApi;

import java.text.DecimalFormat;

/**
 * The order of goods (extras "entity", "gid", "userid"): the quantity, the receiver and address (the default
 * address kept in the "sale" preferences, or one chosen from the address list), submitted by submitorder.do;
 * then the order's page (ShopOrderContent, from "ShopSubmit").
 */
public class ShopSubmit extends BaseActivity {

	/**
	 * Request code shared with ShopSubmitClickListener so onActivityResult can tell the address
	 * pick apart from other results.
	 */
	static final int REQUEST_ADDRESS = 1;

	SaleApi saleApi;
	Handler handler;
	GoodsEntity goodsEntity;
	String goodsId;
	String userId;
	/**
	 * Price of one item, taken from the special price when there is one.
	 */
	float unitPrice;
	/**
	 * Starts at 1; the minus button never takes it lower.
	 */
	int quantity = 1;
	/**
	 * Start as the saved defaults or empty strings; an empty receiverName makes submit ask for an
	 * address.
	 */
	String receiverName, receiverPhone, receiverAddress, receiverPostcode;
	TextView quantityText, totalText, receiverText, addressText;
	/**
	 * Two fixed decimals, used for both display and the submitted total.
	 */
	DecimalFormat priceFormat = new DecimalFormat("0.00");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shop_submit);
		Intent intent = getIntent();
		goodsEntity = (GoodsEntity) intent.getSerializableExtra("entity");
		goodsId = intent.getStringExtra("gid");
		userId = intent.getStringExtra("userid");
		// A null or empty special price falls back to the regular price; either string must parse
		// as a float.
		String price = goodsEntity.getSpecialPrice();
		unitPrice = Float.parseFloat(price == null || "".equals(price) ? goodsEntity.getPrice() : price);
		// The default address is read from the "sale" preferences; missing keys give empty
		// strings.
		SharedPreferences prefs = getSharedPreferences("sale", MODE_PRIVATE);
		receiverName = prefs.getString("defaultname", "");
		receiverPhone = prefs.getString("defaultphones", "");
		receiverAddress = prefs.getString("defaultplace", "");
		receiverPostcode = prefs.getString("defaultpostcode", "");

		((TextView) findViewById(R.id.title)).setText(goodsEntity.getTitle());
		((TextView) findViewById(R.id.price)).setText(priceFormat.format(unitPrice));
		quantityText = (TextView) findViewById(R.id.numbers);
		totalText = (TextView) findViewById(R.id.allprices);
		receiverText = (TextView) findViewById(R.id.name);
		addressText = (TextView) findViewById(R.id.address);
		ShopSubmitClickListener listener = new ShopSubmitClickListener(this);
		// One listener serves all five buttons and branches on the view id.
		for (int id : new int[] {R.id.back, R.id.minus, R.id.plus, R.id.choose_address, R.id.submit}) {
			findViewById(id).setOnClickListener(listener);
		}
		saleApi = new SaleApi(this);
		// Created before showOrder so a submit can always reach a handler.
		handler = new SubmitHandler(this);
		showOrder();
	}

	/** Shows the quantity, the total and the receiver. */
	final void showOrder() {
		quantityText.setText(String.valueOf(quantity));
		// Total is quantity times unit price, e.g. 3 × 12.5 shows "37.50".
		totalText.setText(priceFormat.format(quantity * unitPrice));
		// Name and phone are joined by two spaces.
		receiverText.setText(receiverName + "  " + receiverPhone);
		addressText.setText(receiverAddress);
	}

	/** The address chosen from the address list becomes the receiver. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A back press on the address list gives no RESULT_OK, so the current receiver is kept.
		if (requestCode == REQUEST_ADDRESS && resultCode == RESULT_OK) {
			// Every receiver field, postcode included, is replaced by the chosen address, then the
			// view is redrawn.
			OrderDetail address = (OrderDetail) data.getSerializableExtra("saentity");
			receiverName = address.getName();
			receiverPhone = address.getPhone();
			receiverAddress = address.getAddress();
			receiverPostcode = address.getPostcode();
			showOrder();
		}
	}
}
