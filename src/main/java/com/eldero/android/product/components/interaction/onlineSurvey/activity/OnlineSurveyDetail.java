/*
 * Shows one survey as an HTML form in a WebView and submits the answers. initData reads the survey
 * id, wires a DetailHandler to a SurveyModel and asks for the page; the handler stores it in html
 * and calls loadSurveyHtml. The top button runs the page's getinputvalues() script, which calls
 * back into JsBridge; that forwards the answers to the model, and the handler acts on the reply.
 * model, surveyId and html are package-visible because DetailHandler reads and writes them.
 */
package com.eldero.android.product.components.interaction.onlineSurvey.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.product.components.interaction.onlineSurvey.model.SurveyModel;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 网上调查详情
 * 
 */
@SuppressLint("HandlerLeak")
@ContentView(R.layout.online_survey_detail)
public class OnlineSurveyDetail extends BaseActivity implements OnClickListener {

	@ViewInject(R.id.top_back_rl)
	private RelativeLayout topBackRl;
	@ViewInject(R.id.top_arrow_back_img)
	private ImageView backArrowImg;
	@ViewInject(R.id.top_title_txt)
	private TextView titleText;
	@ViewInject(R.id.top_btn_rl)
	public RelativeLayout topBtnRl;
	@ViewInject(R.id.top_submit_btn)
	private ImageView submitBtn;
	@ViewInject(R.id.online_detail_webview)
	private WebView webView;

	private JsBridge jsBridge = new JsBridge();
	private Handler handler;
	SurveyModel model;
	String surveyId;
	/**
	 * Set by DetailHandler just before loadSurveyHtml, so it is null until the first HTML reply
	 * arrives.
	 */
	String html;
	
	@Override
	public void initView() {
		super.initView();
		WebSettings webSettings = webView.getSettings();
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setLoadsImagesAutomatically(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBlockNetworkImage(false);
		// The page's script sees this object as window.method, so it reaches the bridge as
		// method.submitAnswers(...).
		webView.addJavascriptInterface(jsBridge, "method");
		// Transparent, so the layout background shows behind the page.
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.setLongClickable(true);
		webView.setWebChromeClient(new DetailWebChromeClient(this));

		titleText.setText("网上调查");
		backArrowImg.setVisibility(View.VISIBLE);
		topBtnRl.setVisibility(View.VISIBLE);
		submitBtn.setVisibility(View.VISIBLE);
		topBackRl.setOnClickListener(this);
		topBtnRl.setOnClickListener(this);
	}

	@Override
	public void initData() {
		super.initData();
		surveyId = getIntent().getStringExtra("surveyid");
		handler = new DetailHandler(this);
		model = new SurveyModel(this, handler);
		model.requestSurveyHtml(surveyId);
	}

	/**
	 * Clears the previous content, then renders the stored html string with an empty base URL.
	 */
	final void loadSurveyHtml() {
		webView.clearView();
		webView.loadDataWithBaseURL("", html, "text/html", "utf-8", "");
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.top_back_rl) {
			finish();
		} else if (v.getId() == R.id.top_btn_rl) {
			// Only evaluates script in the loaded page. Nothing is submitted unless that page
			// defines getinputvalues() and it calls back into the bridge.
			webView.loadUrl("javascript:getinputvalues()");
		}
	}

	class JsBridge {
		/** The page's getinputvalues() calls this with the chosen option ids, comma-separated. */
		@JavascriptInterface
		public void submitAnswers(String answers) {
			// WebView calls bridge methods on its own background thread, not the main thread; the
			// reply comes back through the handler.
			model.submitSurvey(surveyId, answers);
		}
	}
}
