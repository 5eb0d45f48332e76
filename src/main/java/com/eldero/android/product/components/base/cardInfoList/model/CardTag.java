package com.eldero.android.product.components.base.cardInfoList.model;

/**
 * A card's header: tag name and time (milliseconds); showtype 1 shows the time only, 2 the name only,
 * 3 no header, any other both.
 */
public class CardTag {

	private String tagname;
	private String time;
	private int showtype;

	public String getTagname() {
		return tagname;
	}

	public void setTagname(String tagname) {
		this.tagname = tagname;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public int getShowtype() {
		return showtype;
	}

	public void setShowtype(int showtype) {
		this.showtype = showtype;
	}
}
