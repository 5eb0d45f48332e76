/*
 * Order detail screen. loadIntentData reads the user id and the "orderid" and "from" extras.
 * initListeners creates ShopOrderHandler and PayResultHandler and requests the order through
 * SaleApi. bindOrder fills the views, recomputes quantity times unit price to show a price-change
 * notice, and picks the address label and pay buttons from the order's delivery type, pay state
 * and source page. showDialog builds a custom confirmation dialog whose text depends on a key. It
 * uses the quantity and unitPrice that bindOrder stores, so it must run after bindOrder.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.platform.net.FileSizeUtils;
import com.eldero.android.platform.net.ImageLoader;
import com.eldero.android.product.components.base.user.model.UserInfoEntity;
import com.eldero.android.product.components.base.user.model.UserModel;
import com.eldero.android.product.components.independent.sale.alipay.AlipayManager;
import com.eldero.android.product.components.independent.sale.data.model.OrderEntity;
import com.eldero.android.product.components.independent.sale.model.service.SaleApi;

import java.text.DecimalFormat;

/**
 * 该类用于显示订单内容页面
 */

public class ShopOrderContent extends BaseActivity {
	private RelativeLayout backLayout;
	SaleApi saleApi;
    String userId;
	private UserInfoEntity userInfo;

	String orderId;
	String unusedId = null;

	private Handler handler;
	Handler payHandler;

	private ImageView shopImage;
	private TextView titleText, subtitleText, orderIdText, timeText;
	private TextView phoneText, quantityText, allPricesText;
	private TextView nameText, addressText, newPriceText;
	private Button payNowButton, payLaterButton,paidButton;
	private TextView addressLabel, priceNoticeText;

	OrderEntity orderEntity;
	private String fromPage;
	AlertDialog dialog;

	int quantity;
	float unitPrice;

	DecimalFormat priceFormat;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shop_ordercontent);
		// Created before initListeners starts the request, so bindOrder and showDialog always have
		// a two-decimal formatter.
		priceFormat = new DecimalFormat("0.00");
		loadIntentData();
		initViews();
		initListeners();
	}

	/**
	 * 获得该页需要的数据，orderid,fromPage
	 */
	public void loadIntentData(){
		// Without a stored user, userId stays null and is sent as-is in the order detail request.
		userInfo = new UserModel(this, null).getUserInfo();
		if (userInfo != null) {
			userId = userInfo.getUserId();
		}
		Intent intent = getIntent();
		orderId = intent.getStringExtra("orderid");
		fromPage = intent.getStringExtra("from");
	}

	private void initViews() {
		backLayout = (RelativeLayout) findViewById(R.id.back);
		shopImage = (ImageView) findViewById(R.id.shop_img);
		titleText = (TextView) findViewById(R.id.title);
		subtitleText = (TextView) findViewById(R.id.subtext);
		orderIdText = (TextView) findViewById(R.id.orderid);
		timeText = (TextView) findViewById(R.id.time);
		phoneText = (TextView) findViewById(R.id.phonenum);
		quantityText = (TextView) findViewById(R.id.numbers);
		allPricesText = (TextView) findViewById(R.id.allprices);
		nameText = (TextView) findViewById(R.id.name);
		addressText = (TextView) findViewById(R.id.address);
		newPriceText = (TextView) findViewById(R.id.new_price);
		addressLabel = (TextView) findViewById(R.id.t6);
		priceNoticeText = (TextView) findViewById(R.id.new_price_notice);
		payNowButton = (Button) findViewById(R.id.pay_now);
		paidButton = (Button) findViewById(R.id.paied);
		payLaterButton = (Button) findViewById(R.id.pay_latter);
	}

	protected void initListeners() {
		handler  = new ShopOrderHandler(this);
		payHandler = new PayResultHandler(this);
		backLayout.setOnClickListener(new ShopOrderContentBackListener(this));

		saleApi = new SaleApi(this);
		Log.i("fpp123", "userid"+userId+"orderid"+orderId+"from"+fromPage);
		// The reply arrives on handler; the pay buttons and their listeners exist before any data
		// is bound.
		saleApi.requestOrderDetail(handler, userId, orderId);
		/**
		 * 点击立即支付
		 */
		payNowButton.setOnClickListener(new PayNowClickListener(this));

		paidButton.setOnClickListener(new PaidClickListener(this));
		/**
		 * 点击稍后支付
		 */
		payLaterButton.setOnClickListener(new PayLaterClickListener(this));

	}

	//订单信息绑定
	void bindOrder(OrderEntity entity){
        String timeStr = entity.getCreateTime().toString();
		// createTime must be a plain number string; anything else makes Long.parseLong throw
		// NumberFormatException.
		long time = Long.parseLong(timeStr);
		String textTime = FileSizeUtils.formatTime(time);

		loadImage(shopImage, entity.getImageUrl(), "");
		titleText.setText(entity.getTitle());

		if("".equals(entity.getSubtitle())){
			subtitleText.setText("暂无");
		}else{
			subtitleText.setText(entity.getSubtitle());
		}

		orderIdText.setText(entity.getOrderId());
		timeText.setText(textTime);

		newPriceText.setText(entity.getPrice());
		quantityText.setText(entity.getQuantity());
		allPricesText.setText(entity.getTotalPrice());
		nameText.setText(entity.getName());
		phoneText.setText(entity.getPhone());
		addressText.setText(entity.getAddress());

		// Stored for showDialog. Non-numeric quantity or price text throws NumberFormatException
		// here.
		quantity = Integer.parseInt(entity.getQuantity());
		unitPrice = Float.parseFloat(entity.getPrice());
		Log.i("fpp123", "hhh"+priceFormat.format(quantity * unitPrice)+"fff"+Float.parseFloat(entity.getTotalPrice()));
		// Both sides are compared as floats rounded to two decimals. With quantity 3 and price
		// 19.99, the product 59.969997 formats as "59.97"; a total of "59.97" hides the notice,
		// while "60.00" shows it.
		if(Float.parseFloat(priceFormat.format(quantity*unitPrice))==Float.parseFloat(entity.getTotalPrice())){
			priceNoticeText.setVisibility(View.GONE);
		}else{
			priceNoticeText.setVisibility(View.VISIBLE);
		}

		// Only "0" selects the express pickup label; any other delivery type, null included,
		// selects the home pickup label.
		if("0".equals(entity.getDeliveryType())){
			//快递取货地址
			addressLabel.setText("快递取货地址信息:");
		}else{
            addressLabel.setText("上门收货地址信息:");
        }

		/**
		 * 支付状态：0为未支付，其他为已支付；
		 * 从ShopSubmit进入时同时显示“立即支付”和“稍后支付”，否则只显示“立即支付”；
		 * 订单过期或不可支付时，支付按钮置灰。
		 */
		if ("0".equals(entity.getPayState())) {
		 if ("ShopSubmit".equals(fromPage)) {
				payNowButton.setVisibility(View.VISIBLE);
			 paidButton.setVisibility(View.GONE);
				payLaterButton.setVisibility(View.VISIBLE);
			} else {
				payNowButton.setVisibility(View.VISIBLE);
			 paidButton.setVisibility(View.GONE);
				payLaterButton.setVisibility(View.GONE);
				if ("1".equals(orderEntity.getExpiredFlag())) {
					payNowButton.setEnabled(false);
					payNowButton.setText("订单已过期");
					payNowButton.setBackgroundColor(Color.GRAY);
				}
				if ("0".equals(orderEntity.getPayable())) {
					payNowButton.setEnabled(false);
					payNowButton.setBackgroundColor(Color.GRAY);
				}
			}
		}else{
			payNowButton.setVisibility(View.GONE);
			paidButton.setVisibility(View.VISIBLE);
			payLaterButton.setVisibility(View.GONE);
		}
	}

	/*
	 * 加载图片
	 */
	private void loadImage(ImageView imageView, String url, final String id) {
		ImageLoader.display(url, imageView, new ShopOrderImageLoadListener(this));
	}

	/**
	 * 显示对话框
	 */
	public void showDialog(String dlgInfo) {
		Log.i("fpp123","=====dlginfo====="+dlgInfo);
		// show() is called before setContentView so the custom layout replaces the view
		// AlertDialog installs when it is shown.
		dialog = new AlertDialog.Builder(this).create();
		dialog.setCanceledOnTouchOutside(true);
		Window window = dialog.getWindow();
		dialog.show();
		window.setContentView(R.layout.my_defined_dialog);
		window.setGravity(Gravity.CENTER);
		window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		WindowManager wm = getWindowManager();
		Display display = wm.getDefaultDisplay();
		android.util.DisplayMetrics metrics = new android.util.DisplayMetrics();
		display.getMetrics(metrics);
		WindowManager.LayoutParams params = window.getAttributes();
		// The dialog takes 80% of the screen width; for example, 1080 pixels gives 864.
		int width = (int) (metrics.widthPixels * 0.8);
		params.width = width;
		window.setAttributes(params);
		TextView dlgText = (TextView) window.findViewById(R.id.dialog_context);
		TextView sureBtn = (TextView) window.findViewById(R.id.dialog_sure);
		TextView cancelBtn = (TextView) window.findViewById(R.id.dialog_cancle);

		// Only the keys "topaynowdlg" and "topaylatterdld" set text; any other key leaves the
		// layout's default text.
		if("topaynowdlg".equals(dlgInfo)){
			dlgText.setText("商品价格已改变!\n"+"原支付总价为："+orderEntity.getTotalPrice()+"\n当前需要支付价格:"+priceFormat.format(quantity*unitPrice));
		}else if("topaylatterdld".equals(dlgInfo)){
			dlgText.setText("订单号为:" + orderId + "\n是否到未支付订单里查询?");
		}
		// The key is passed on so one listener class can act differently for each dialog.
		sureBtn.setOnClickListener(new PayDialogClickListener(this,dlgInfo));
		cancelBtn.setOnClickListener(new DialogCancelListener(this));
	}

	AlipayManager payHelper;
	String str_payparam;
	String tempText;

}
