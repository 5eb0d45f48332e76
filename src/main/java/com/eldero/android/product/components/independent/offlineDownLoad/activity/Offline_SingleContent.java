/*
 * Displays one downloaded entry's HTML in a WebView. onCreate first reads the entry and category
 * id from the Intent and parses that entry's local json.txt into a ContentEntity. It then binds
 * views, configures the WebView, creates the handler and asks an OfflineLoader to load the entry
 * with that content. showContent renders a loaded HTML string with the font size picked from
 * preferences, using the category folder as base so relative paths resolve there. The back key
 * ends the screen with result code 33 and the entry.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.platform.net.AppConstants;
import com.eldero.android.platform.net.FileUtil;
import com.eldero.android.platform.net.SharedPrefUtils;
import com.eldero.android.product.components.base.model.JsBridge;
import com.eldero.android.product.components.independent.offlineDownLoad.util.entity.ContentEntity;
import com.eldero.android.product.components.independent.offlineDownLoad.util.entity.OfflineInfo;
import com.eldero.android.product.components.independent.offlineDownLoad.util.task.OfflineLoader;
import com.eldero.android.product.config.AppConfig;

public class Offline_SingleContent extends BaseActivity {
	protected Button origTextBtn;
	protected Button collectBtn;
	protected ProgressBar progressBar;
	protected WebView webView;
	protected LinearLayout noDataLayout;
	protected Button backBtn;
	protected Button shareBtn;
	protected Button fontBtn;
	private Handler handler;
	private ContentEntity content;
	private OfflineLoader contentLoader;
	private JsBridge jsBridge;

	private String fontSizeValue = "";
	String extraText = "";
	private Offline_Webview.ErrorWebViewClient webViewClient;
	private int btnWidth;
	private int btnHeight;
	private boolean collected = false;
	private boolean jsonLoaded = false;

	protected OfflineInfo listEntity = new OfflineInfo();
	private String cateId;

	private OfflineLoader jsonLoader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.offline_single_content);
		initIntentData();
		initViews();
		// initHandler must run before initContent, because contentLoader is built with the
		// handler.
		initHandler();
		initContent();
	}

	@SuppressWarnings("deprecation")
	private void initSize() {
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		int height = metric.heightPixels;
		int width = metric.widthPixels;
		// Button size scaled from a 720x1280 reference screen
		btnWidth = width * 80 / 720;
		// Multiplying before dividing keeps integer truncation small: a 1080x1920 screen gives
		// 1080*80/720 = 120 wide and 1920*150/1280 = 225 high.
		btnHeight = height * 150 / 1280;
	}

	@SuppressWarnings("deprecation")
	private void initViews() {
		shareBtn = (Button) findViewById(R.id.content_share);
		fontBtn = (Button) findViewById(R.id.font_set);
		collectBtn = (Button) findViewById(R.id.content_collect);
		origTextBtn = (Button) findViewById(R.id.content_oritext);
		backBtn = (Button) findViewById(R.id.content_back);
		webView = (WebView) findViewById(R.id.content_webview);
		progressBar = (ProgressBar) findViewById(R.id.content_progressbarloading);
		noDataLayout = (LinearLayout) findViewById(R.id.content_nodata);
		initSize();
		initWebView();
	}

	@SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
	private void initWebView() {
		jsBridge = new JsBridge(this);
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.setWebViewClient(webViewClient);
		webView.setVerticalScrollBarEnabled(false);
		webView.setLongClickable(true);
		// Page scripts reach jsBridge under the name methods; JavaScript is enabled below.
		webView.addJavascriptInterface(jsBridge, "methods");
		WebSettings settings = webView.getSettings();

		settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		// Images from network schemes are blocked, while those resolved from the local file base
		// still load automatically.
		settings.setBlockNetworkImage(true);
		settings.setDomStorageEnabled(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setLoadsImagesAutomatically(true);
		settings.setJavaScriptEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		webView.setWebChromeClient(new WebChromeClient());
		// Only the last setWebViewClient call takes effect, so ContentWebViewClient is the client
		// in use.
		webView.setWebViewClient(new ContentWebViewClient(this));

	}

	@SuppressLint("HandlerLeak")
	public void initHandler() {
		handler = new ContentHandler(this);
	}

	private void initContent() {
		contentLoader = new OfflineLoader(this, handler);
		applyFontSize();
		if (collected) {
			collectBtn
					.setBackgroundResource(R.drawable.article_collectbtn_checked);
		} else {
			collectBtn.setClickable(true);
			collectBtn.setBackgroundResource(R.drawable.article_collectbtn);
		}
		backBtn.setOnClickListener(backClickListener);
		loadContent();
	}

	private void loadContent() {
		progressBar.setVisibility(View.VISIBLE);
		// Passes the entry with the content parsed in initIntentData, or the blank ContentEntity
		// made there when json.txt read as empty.
		contentLoader.load(listEntity, content);
	}

	@Override
	public void initIntentData() {
		content = new ContentEntity();
		jsonLoader = new OfflineLoader(this, handler);
		listEntity = (OfflineInfo) getIntent().getSerializableExtra("listEntity");
		cateId = (String) getIntent().getSerializableExtra("cateid");
		String jsonuUrl = AppConstants.rootPath + "res" + cateId + "/" + cateId
				+ "/info" + listEntity.getInfoId() + "/json.txt";
		Log.i("fpp123", "jsonUrl" + jsonuUrl);
		String jsonString = new FileUtil().readText(jsonuUrl);
		// jsonLoaded is set either way; a null or empty read leaves content as the blank
		// ContentEntity instead of failing.
		if (jsonString == null || "".equals(jsonString)) {
			jsonLoaded = true;
		} else {
			content = jsonLoader.parse(jsonString);
			jsonLoaded = true;
		}
	}

	/**
	 * Picks the content font size from the saved font position.
	 */
	private void applyFontSize() {
		// font_pos defaults to 1; values 0, 1 and 2 pick the large, subtitle and body sizes, and
		// any other value leaves fontSizeValue unchanged.
		int fontsize = (Integer) SharedPrefUtils.get(this,
				"font_pos", 1);
		switch (fontsize) {
		case 0:
			this.fontSizeValue = AppConfig.largeFontSize;
			break;
		case 1:
			this.fontSizeValue = AppConfig.subtitleFontSize;
			break;
		case 2:
			this.fontSizeValue = AppConfig.bodyFontSize;
			break;
		}
	}

	/**
	 * Shows the loaded html, or the no-data view when there is none.
	 */
	@SuppressLint("NewApi")
	final void showContent(String contents) {
		webView.clearView();
		// The marker "outime" is treated the same as an empty result.
		if ("outime".equals(contents)
				|| (contents == null || "".equals(contents))) {
			webView.setVisibility(View.GONE);
			noDataLayout.setVisibility(View.VISIBLE);
		} else {
			// Action buttons are enabled only when HTML arrives, and the entry is flagged loaded
			// so the back-key result carries that flag.
			fontBtn.setEnabled(true);
			origTextBtn.setEnabled(true);
			collectBtn.setEnabled(true);
			shareBtn.setEnabled(true);
			listEntity.setLoaded(true);
			// Swap the template's default font size for the chosen one
			String htmlString = contents.replaceAll("size: "
					+ AppConfig.subtitleFontSize, "size: " + fontSizeValue);
			Log.i("fpp123", "content" + htmlString);
			webView.loadDataWithBaseURL("file://" + AppConstants.rootPath + "res"
					+ cateId + "/" + cateId + "/"
					, htmlString, "text/html", "utf-8", "");
		}
	}

	/**
	 * Field initializers run at construction, so this listener exists before initContent attaches
	 * it to backBtn.
	 */
	private View.OnClickListener backClickListener = new ReadResultListener(
			this);

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back sets result 33 with "readok" and the entry; other keys fall through to default
		// handling.
		boolean flag = false;
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			Intent backIntent = new Intent();
			backIntent.putExtra("result", "readok");
			backIntent.putExtra("listEntity", listEntity);
			setResult(33, backIntent);
			finish();
			overridePendingTransition(0, R.anim.activity_out);
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

}
