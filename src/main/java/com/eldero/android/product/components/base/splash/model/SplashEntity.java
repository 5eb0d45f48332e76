package com.eldero.android.product.components.base.splash.model;

/**
 * One splash page (splash.do's "pics"), kept in the database table of this name: its image URL,
 * text and link.
 */
public class SplashEntity {

	private int id;
	private String infoImg;
	private String text;
	private String link;

	public String getInfoImg() {
		return infoImg;
	}

	public void setInfoImg(String infoImg) {
		this.infoImg = infoImg;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setLink(String link) {
		this.link = link;
	}
}
