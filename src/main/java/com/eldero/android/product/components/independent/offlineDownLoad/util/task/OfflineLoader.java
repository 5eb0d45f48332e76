package com.eldero.android.product.components.independent.offlineDownLoad.util.task;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.eldero.android.platform.net.FileSizeUtils;
import com.eldero.android.product.components.independent.offlineDownLoad.util.entity.ContentEntity;
import com.eldero.android.product.components.independent.offlineDownLoad.util.entity.OfflineInfo;
import com.eldero.android.product.config.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a downloaded article's json.txt and makes the page that shows it. The page's pictures are relative to
 * the channel's folder, its base; a tap on one hands them all to the page's bridge "methods" (openImage).
 */
public class OfflineLoader {

	private final Handler handler;

	public OfflineLoader(Context context, Handler handler) {
		this.handler = handler;
	}

	/** json.txt: {"content" (html), "imageurl"}; a damaged file gives no content. */
	public ContentEntity parse(String json) {
		ContentEntity content = new ContentEntity();
		try {
			JSONObject article = new JSONObject(json);
			content.setContent(article.optString("content"));
			content.setImageUrls(article.optString("imageurl"));
		} catch (JSONException e) {
			content.setContent("");
		}
		return content;
	}

	/** Sends 101 with the page: title, source and time of the article, then its pictures and content. */
	public void load(OfflineInfo info, ContentEntity content) {
		if (content.getContent() == null || "".equals(content.getContent())) {
			handler.sendMessage(handler.obtainMessage(101, ""));
			return;
		}
		StringBuilder page = new StringBuilder();
		page.append("<html><head><meta charset=\"utf-8\"><title>").append(TextUtils.htmlEncode(info.getTitle()))
				.append("</title><style>body{font-size: ").append(AppConfig.subtitleFontSize)
				.append("} img{width:100%}</style><script>function show(i){var s=[];")
				.append("for(var k=0;k<document.images.length;k++){s.push(document.images[k].src);}")
				.append("methods.openImage(s.join(','),i,document.title);}</script></head><body><h3>")
				.append(TextUtils.htmlEncode(info.getTitle())).append("</h3><p>")
				.append(TextUtils.htmlEncode(info.getSource())).append(' ')
				.append(FileSizeUtils.formatTime(Long.parseLong(info.getTime()))).append("</p>");
		String[] images = content.getImageUrls() == null ? new String[0] : content.getImageUrls().split(",");
		int shown = 0;
		for (int i = 0; i < images.length; i++) {
			if (images[i].length() > 0) {
				page.append("<img src=\"").append(images[i]).append("\" onclick=\"show(").append(shown++)
						.append(")\">");
			}
		}
		page.append(content.getContent()).append("</body></html>");
		handler.sendMessage(handler.obtainMessage(101, page.toString()));
	}
}
