/*
 * Requests one article as soon as its view is made and renders the reply in a WebView.
 * InfoContentCallback calls showContent with the reply text, which builds a small html page and
 * binds the collect button. On failure it calls showLoadFailed, which shows a toast.
 */
package com.eldero.android.product.components.base.infoContent;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.eldero.android.R;
import com.eldero.android.platform.net.FileSizeUtils;
import com.eldero.android.platform.net.http.HttpRequest;
import com.eldero.android.platform.view.ToastHelper;
import com.eldero.android.product.components.ComponentFactory;
import com.eldero.android.product.components.base.favorite.model.FavoriteModel;
import com.eldero.android.product.config.UrlBuilder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An article (ComponentFactory.ARG_ID in the channel ARG_RESOURCE_ID) as its page: infocontent.do's reply
 * {"infotitle", "source", "time", "content" (html)} made into a web page.
 */
public class InfoContentFragment extends Fragment {

	WebView webView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.info_content, container, false);
		webView = (WebView) rootView.findViewById(R.id.info_content_webview);
		// The article id and the channel id both come from the fragment's arguments. The same pair
		// later becomes the favourite's key fields.
		String url = UrlBuilder.getInstance().buildInfoContentUrl(getArguments().getString(ComponentFactory.ARG_ID),
				getArguments().getString(ComponentFactory.ARG_RESOURCE_ID));
		HttpRequest.get(url, 0, new InfoContentCallback(this));
		return rootView;
	}

	final void showContent(String json) throws JSONException {
		JSONObject info = new JSONObject(json);
		String time = info.getString("time");
		StringBuilder html = new StringBuilder();
		// An empty time string prints nothing after the source. Any other value is read as
		// milliseconds and formatted by FileSizeUtils.formatTime.
		html.append("<html><head><meta charset=\"utf-8\"></head><body><h3>").append(info.getString("infotitle"))
				.append("</h3><p>").append(info.getString("source")).append(' ')
				.append("".equals(time) ? "" : FileSizeUtils.formatTime(Long.parseLong(time))).append("</p>")
				.append(info.getString("content")).append("</body></html>");
		// With a null base URL, the WebView loads the page as about:blank.
		webView.loadDataWithBaseURL(null, html.toString(), "text/html", "utf-8", null);
		// Runs after the view exists, because getView() is needed to find the collect button.
		new FavoriteModel(getActivity()).bindCollect(getView().findViewById(R.id.content_collect),
				getArguments().getString(ComponentFactory.ARG_ID), getArguments().getString(ComponentFactory.ARG_RESOURCE_ID),
				info.getString("infotitle"));
	}

	final void showLoadFailed() {
		ToastHelper.getInstance().show(getString(R.string.news_load_failed), getActivity());
	}
}
