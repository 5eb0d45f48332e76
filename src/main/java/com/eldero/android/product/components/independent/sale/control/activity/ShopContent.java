/*
 * Goods detail screen. initViews binds the views, sizes the image to 16:9 of the screen width and
 * disables the pay button. initListeners reads the "gid" extra and requests the goods detail
 * through SaleApi, which answers on ContentHandler. It also attaches listener classes to back,
 * phone, content and pay. bindGoods fills the views from a GoodsEntity, keeps phone, detail and
 * address in fields, and enables paying. onResume re-reads the logged-in user each time and, when
 * pendingSubmit is true, opens ShopSubmit with the goods, its id and the user id.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.platform.net.ImageLoader;
import com.eldero.android.product.components.base.user.model.UserInfoEntity;
import com.eldero.android.product.components.base.user.model.UserModel;
import com.eldero.android.product.components.independent.sale.model.GoodsEntity;
import com.eldero.android.product.components.independent.sale.model.service.SaleApi;

/**
 * 该类用于显示商品信息
 */

public class ShopContent extends BaseActivity {

	private RelativeLayout backLayout;
	private ImageView imageView;
	private TextView titleText, subtitleText;
	private Button phoneButton;
	private TextView peopleText;
	private TextView placeText, phonesText, contentText;
	private TextView priceText, oldPriceText;
	private TextView sellerText;
	private TextView payButton;
	private TextView inventoryLabel, inventoryNum;

	UserInfoEntity userInfo;
	String userId = "";
	private Handler handler;
	private SaleApi saleApi;
	GoodsEntity goodsEntity;
	String goodsId;
	String phone;
	String goodsDetail = "";
	String goodsAddress = "";
	boolean pendingSubmit = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shop_content);
		initViews();
		initListeners();
	}

	@Override
	protected void onResume() {
		// Read on every resume, not only in onCreate, so a login made on another screen is picked
		// up when the user returns.
		userInfo = new UserModel(this, null).getUserInfo();
		if (userInfo != null) {
			userId = userInfo.getUserId();
			//提交订单时若没登陆，登录成功后将跳转到订单页
			if(pendingSubmit){
				Intent payIntent = new Intent(this, ShopSubmit.class);
				payIntent.putExtra("from","shopcontent");
				payIntent.putExtra("entity", goodsEntity);
				payIntent.putExtra("gid", goodsId);
				payIntent.putExtra("userid", userId);
				startActivity(payIntent);
				// Cleared after launching, so later resumes do not open the order screen again.
				pendingSubmit = false;
			}
		}

		super.onResume();
	}

	private void initViews() {
		backLayout = (RelativeLayout) findViewById(R.id.back);
		imageView = (ImageView) findViewById(R.id.img);
		// Must run before the layout params below, which read imageWidth and imageHeight; without
		// it both would be 0.
		computeImageSize();
		RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(imageWidth,imageHeight);
		imageView.setLayoutParams(linearParams);

		titleText = (TextView) findViewById(R.id.title);
		subtitleText = (TextView) findViewById(R.id.subtext);
		phoneButton = (Button) findViewById(R.id.btn_phone);
		peopleText = (TextView) findViewById(R.id.text_people);
		placeText = (TextView) findViewById(R.id.place);
		phonesText = (TextView) findViewById(R.id.phones);
		contentText = (TextView) findViewById(R.id.tuwen);
		priceText = (TextView) findViewById(R.id.prices);
		sellerText = (TextView) findViewById(R.id.sellsername);
		inventoryLabel = (TextView) findViewById(R.id.inventory);
		inventoryNum = (TextView) findViewById(R.id.inventory_num);

		oldPriceText = (TextView) findViewById(R.id.oldprice);
		payButton = (TextView) findViewById(R.id.btn_pay);

		// Stays disabled until bindGoods has data, so paying cannot start before goodsEntity
		// details are shown.
		payButton.setEnabled(false);
		Log.i("fpp123","0000000000");
	}

	@SuppressLint("HandlerLeak")
	protected void initListeners() {
		handler = new ContentHandler(this);

		// The same id is later passed to ShopSubmit as "gid".
		goodsId = getIntent().getStringExtra("gid");
		saleApi = new SaleApi(this);
		saleApi.requestGoodsDetail(handler,goodsId);

		backLayout.setOnClickListener(new ShopContentBackListener(this));
		phoneButton.setOnClickListener(new PhoneClickListener(this));
		contentText.setOnClickListener(new ContentClickListener(this));
		payButton.setOnClickListener(new PayClickListener(this));

	}

	private int imageHeight;
	private int imageWidth;

	private void computeImageSize(){
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenHeight = dm.heightPixels;
		int screenWidth = dm.widthPixels;
		imageWidth = screenWidth;
		// Multiplying before dividing keeps integer precision: a 1080-pixel-wide screen gives
		// 1080*9/16 = 607 (607.5 truncated).
		imageHeight = screenWidth *9/16;
	}


	/*
	 * 加载图片
	 */
	private void loadImage(ImageView imageView, String url, final String id) {
		ImageLoader.display(url, imageView, new ShopImageLoadListener(this));
	}

	//绑定业务数据
	void bindGoods(GoodsEntity entity) {
		loadImage(imageView, entity.getImageUrl(), "");
		titleText.setText(entity.getTitle());
		// Only an exact empty string gets the placeholder text "暂无".
		if("".equals(entity.getSubtitle())){
			subtitleText.setText("暂无");
		}else{
			subtitleText.setText(entity.getSubtitle());
		}
		peopleText.setText("已售  " + entity.getSoldCount());
		placeText.setText(entity.getPlace());
		phone = entity.getPhone();
		phonesText.setText(entity.getPhone());
		sellerText.setText(entity.getSellerName());
		String price = entity.getSpecialPrice();
		String oldPrice = entity.getPrice();
		// Three cases. With no original price, the old-price view is hidden and priceText is left
		// as is. With only an original price, for example "50", priceText shows it and the
		// old-price view is hidden. With both, for example special "30" and original "50",
		// priceText shows 30 and the old-price view shows 50.
		if (oldPrice == null || "".equals(oldPrice)) {
			oldPriceText.setVisibility(View.GONE);
		} else {
			if (price == null || "".equals(price)) {
				//不是特价商品
				oldPriceText.setVisibility(View.GONE);
				priceText.setText("￥"+oldPrice);
			} else {
				oldPriceText.setVisibility(View.VISIBLE);
				priceText.setText("¥" + price);
				oldPriceText.setText("￥" + oldPrice);
			}
		}

		goodsDetail = entity.getDetail();
		goodsAddress = entity.getAddress();

		// An empty inventory hides both the label and the number. Any other value, null included,
		// goes to the first branch.
		if (!"".equals(entity.getInventory())){
			inventoryLabel.setVisibility(View.VISIBLE);
			inventoryNum.setVisibility(View.VISIBLE);

			inventoryNum.setText(entity.getInventory());
		}else{
			inventoryLabel.setVisibility(View.GONE);
			inventoryNum.setVisibility(View.GONE);
		}
		// Re-enables the button that initViews disabled, now that the goods data is bound.
		payButton.setEnabled(true);
	}
}
