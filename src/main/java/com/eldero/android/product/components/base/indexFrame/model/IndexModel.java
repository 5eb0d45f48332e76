package com.eldero.android.product.components.base.indexFrame.model;

import android.content.Context;
import android.os.Handler;

import com.eldero.android.platform.net.http.HttpRequest;
import com.eldero.android.product.config.UrlBuilder;

/**
 * Fetches the home menu (chancates.do). The handler gets message 123 with the ArrayList of
 * IndexFrameEntity rows, then InfoListModel.MSG_OPEN_INFO with the InfoListEntity of the first
 * row, the entry the home content opens on. When the request fails, MSG_INDEX_REFRESH follows
 * after REFRESH_DELAY ms so the owner can request again.
 */
public class IndexModel {

	public static final int MSG_INDEX_REFRESH = 124;
	static final int REFRESH_DELAY = 5000;

	/** The site's top menu, asked with no kept version. */
	static final String ROOT_CHANNEL = "0";
	static final String NO_FLAG = "0";

	final Handler handler;

	public IndexModel(Context context, Handler handler) {
		this.handler = handler;
	}

	public void requestIndex() {
		HttpRequest.get(UrlBuilder.getInstance().buildChannelsUrl(ROOT_CHANNEL, NO_FLAG), 0,
				new IndexCallback(this));
	}

	/** Drops a refresh that is still waiting. */
	public void stopIndex() {
		handler.removeMessages(MSG_INDEX_REFRESH);
	}
}
