package com.eldero.android.product.components.independent.offlineDownLoad.util.entity;

/**
 * The body of a downloaded article, from its json.txt: the html content and its pictures (comma-separated,
 * relative to the channel's folder).
 */
public class ContentEntity {

	private String content;
	private String imageUrls;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getImageUrls() {
		return imageUrls;
	}

	public void setImageUrls(String imageUrls) {
		this.imageUrls = imageUrls;
	}
}
