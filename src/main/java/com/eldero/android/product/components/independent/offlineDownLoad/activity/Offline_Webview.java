/*
 * Shows a web page whose URL and title arrive in the Intent extras "hudongurl" and "title", with
 * back, forward, refresh and close controls. onCreate reads the extras and binds views. It then
 * configures the WebView with zoom, JavaScript, DOM storage, a database and geolocation, and loads
 * the URL or shows a toast when the URL is missing. Downloads, page errors and progress go to
 * WebDownloadListener, OfflineErrorClient and OfflineProgressClient, while the activity itself
 * handles the navigation button clicks. Two inner clients hold progress-bar, geolocation-prompt,
 * error and navigation-image logic tied to this activity's views.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.platform.view.ToastHelper;

@SuppressLint("NewApi")
public class Offline_Webview extends BaseActivity implements View.OnClickListener {
	private ProgressBar progressBar;
	public Button backBtn;
	public RelativeLayout topLayout;
	protected LinearLayout noDataLayout;

	private TextView titleText;
	private ImageView goBackBtn, forwardBtn, refreshBtn;
	private RelativeLayout backLayout;
	private String title = "";
	private String webUrl = "";
	protected boolean enableBack = true;
	protected boolean enableForward = true;
	private WebView webView;
	/**
	 * Last progress value reported to ProgressChromeClient, from 0 to 100.
	 */
	private int progress = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.offline_link_webview_content);
		initIntentData();
		initViews();
		initWebView();

	}

	@Override
	public void onDestroy() {
		// The WebView is paused and destroyed after the base teardown, so nothing may touch
		// webView afterwards.
		super.onDestroy();
		webView.onPause();
		webView.destroy();
	}

	@Override
	public void initIntentData() {
		title = getIntent().getStringExtra("title");
		webUrl = getIntent().getStringExtra("hudongurl");
	}

	private void initViews() {
		progressBar = (ProgressBar) this.findViewById(R.id.webview_progress);
		backLayout = (RelativeLayout) this.findViewById(R.id.back_btn);
		backBtn = (Button) this.findViewById(R.id.top_setting_btn);
		topLayout = (RelativeLayout) this.findViewById(R.id.top_rl);
		titleText = (TextView) this.findViewById(R.id.title_txt);
		goBackBtn = (ImageView) this.findViewById(R.id.webview_goback_btn);
		forwardBtn = (ImageView) this.findViewById(R.id.webview_forword_btn);
		refreshBtn = (ImageView) this.findViewById(R.id.webview_refresh_btn);
		webView = (WebView) this.findViewById(R.id.content_webview);
		noDataLayout = (LinearLayout) this.findViewById(R.id.content_nodata);

		titleText.setText(title);
	}

	@SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
	private void initWebView() {
		WebSettings settings = webView.getSettings();

		// Allow the page to be zoomed
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		// Zoom is supported with built-in pinch controls, while setDisplayZoomControls(false)
		// below hides the on-screen buttons.
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);
		settings.setDefaultFontSize(17);

		settings.setLoadsImagesAutomatically(true);
		settings.setJavaScriptEnabled(true);
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		settings.setDisplayZoomControls(false);
		settings.setDatabaseEnabled(true);
		// Geolocation permissions are stored in a private app directory named database, which
		// getDir creates if absent.
		String dir = this.getApplicationContext().getDir("database", MODE_PRIVATE).getPath();
		settings.setGeolocationEnabled(true);
		settings.setGeolocationDatabasePath(dir);

		settings.setDomStorageEnabled(true);

		webView.setLongClickable(true);
		
		webView.setDownloadListener(new WebDownloadListener(this));

		webView.setWebViewClient(new OfflineErrorClient(this));
		webView.setWebChromeClient(new OfflineProgressClient(this));

		// With no URL nothing is loaded and only a toast is shown; refresh also does nothing in
		// that case.
		if (webUrl == null || "".equals(webUrl)) {
			ToastHelper.getInstance().show(
					getResources().getString(R.string.article_no_link), this);
		} else {
			webView.clearView();
			webView.loadUrl(webUrl);
		}

		backLayout.setOnClickListener(this);
		goBackBtn.setOnClickListener(this);
		forwardBtn.setOnClickListener(this);
		refreshBtn.setOnClickListener(this);
		backBtn.setOnClickListener(this);

	}

	class ProgressChromeClient extends WebChromeClient {

		@Override
		public boolean onJsAlert(WebView view, String url, String message,
				final JsResult result) {
			// Returning false lets the WebView show its default alert dialog.
			return false;
		}

		@Override
		public void onGeolocationPermissionsShowPrompt(String origin,
				GeolocationPermissions.Callback callback) {
			// The page gets the location only when the user allows it.
			GeolocationDialogListener listener = new GeolocationDialogListener(origin, callback);
			new AlertDialog.Builder(Offline_Webview.this).setMessage("允许此网页使用您的位置？")
					.setPositiveButton("允许", listener).setNegativeButton("拒绝", listener).show();
			super.onGeolocationPermissionsShowPrompt(origin, callback);
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// At 100 the bar hides; any lower value re-shows a hidden bar and sets it, so 40 shows
			// the bar at 40.
			progress = newProgress;
			if (progress == 100) {
				progressBar.setVisibility(View.GONE);
			} else {
				if (progressBar.getVisibility() == View.GONE)
					progressBar.setVisibility(View.VISIBLE);
				progressBar.setProgress(progress);
			}
			super.onProgressChanged(view, newProgress);
		}
	}
	
	@SuppressLint("ResourceAsColor")
	class ErrorWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Every link loads inside this same WebView; returning true marks the URL as handled
			// here.
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			// Any load error swaps the page for the no-data view; only a failed host lookup adds
			// the bad-network toast.
			super.onReceivedError(view, errorCode, description, failingUrl);
			webView.setVisibility(View.GONE);
			noDataLayout.setVisibility(View.VISIBLE);
			if (errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
				Toast.makeText(Offline_Webview.this,
						getString(R.string.bad_net), Toast.LENGTH_SHORT).show();
			}
		}

		@SuppressLint("ResourceAsColor")
		@Override
		public void onPageFinished(WebView view, String url) {
			// Navigation images are refreshed after each page finishes, from the WebView's current
			// back and forward history.
			if (webView.canGoBack())
				goBackBtn
						.setBackgroundResource(R.drawable.article_link_goback);
			else
				goBackBtn
						.setBackgroundResource(R.drawable.article_link_nogoback);
			if (webView.canGoForward())
				forwardBtn
						.setBackgroundResource(R.drawable.article_link_goforword);
			else
				forwardBtn
						.setBackgroundResource(R.drawable.article_link_nogoforword);
			super.onPageFinished(view, url);
		}
	}

	@Override
	public void onClick(View v) {
		// Back and forward first restore the WebView over the no-data layout, since an error may
		// have hidden it, then move through history only when that is possible.
		switch (v.getId()) {
		case R.id.webview_goback_btn:
			if (webView.canGoBack()) {
				webView.setVisibility(View.VISIBLE);
				noDataLayout.setVisibility(View.GONE);
				webView.goBack();
			}
			break;
		case R.id.webview_forword_btn:
			if (webView.canGoForward()) {
				webView.setVisibility(View.VISIBLE);
				noDataLayout.setVisibility(View.GONE);
				webView.goForward();
			}
			break;
		case R.id.webview_refresh_btn:
			// Refresh reloads the current page only when an initial URL exists.
			if (webUrl == null || "".equals(webUrl)) {

			} else {
				webView.setVisibility(View.VISIBLE);
				noDataLayout.setVisibility(View.GONE);
				webView.reload();
			}
			break;
		case R.id.back_btn:
			// back_btn is the id of backLayout; tapping it closes the screen.
			finish();
			break;
		}
	}


}
