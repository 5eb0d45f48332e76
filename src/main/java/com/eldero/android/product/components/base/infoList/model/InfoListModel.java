package com.eldero.android.product.components.base.infoList.model;

import android.content.Context;
import android.os.Handler;

import com.eldero.android.platform.net.http.HttpRequest;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.config.UrlBuilder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Loads news lists page by page (infolist.do, searchinfolist.do, pushinfolist.do) and answers on the handler:
 * MSG_LIST_LOADED with the entries loaded since the last clearList (arg1: how many the last page brought),
 * MSG_BANNER_LOADED with one page of a banner channel, MSG_LOAD_FAILED when a request fails.
 * MSG_OPEN_INFO is the message that carries an InfoListEntity to open.
 */
public class InfoListModel {

	public static final int MSG_BANNER_LOADED = 455;
	public static final int MSG_LIST_LOADED = 457;
	public static final int MSG_LOAD_FAILED = 458;
	public static final int MSG_OPEN_INFO = 459;

	final Context context;
	final Handler handler;
	/** The pages loaded since the last clearList, in order. */
	final ArrayList<InfoListEntity> items = new ArrayList<InfoListEntity>();

	public InfoListModel(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	/** Forgets the pages loaded so far; the next page loaded starts the list again. */
	public void clearList(String resourceId, int page) {
		items.clear();
	}

	/**
	 * Loads one page (from 1) of the channel resourceId; with banner set the page is the channel's banner
	 * and is answered with MSG_BANNER_LOADED on its own, else it joins the list.
	 */
	public void loadList(String resourceId, int page, String topId, String orderId, String time, int type,
			boolean banner) {
		String url = UrlBuilder.getInstance().buildInfoListUrl(resourceId, AppConfig.defaultOrderType, topId,
				orderId, time, AppConfig.userLoginId, type, page);
		HttpRequest.get(url, banner ? MSG_BANNER_LOADED : MSG_LIST_LOADED, new InfoListCallback(this));
	}

	/** Loads one page (from 1) of the articles whose titles hold the keyword. */
	public void searchList(String keyword, int page) {
		String url = UrlBuilder.getInstance().buildSearchInfoListUrl(encode(keyword), "", page);
		HttpRequest.get(url, MSG_LIST_LOADED, new InfoListCallback(this));
	}

	/** Loads one page (from 1) of the messages pushed to the user. */
	public void loadPushList(int page) {
		String url = UrlBuilder.getInstance().buildPushInfoListUrl("", AppConfig.userLoginId, page);
		HttpRequest.get(url, MSG_LIST_LOADED, new InfoListCallback(this));
	}

	private static String encode(String text) {
		try {
			return URLEncoder.encode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
