package com.eldero.android.product.components.base.infoList.model;

import java.io.Serializable;

/**
 * One entry of a news list (infolist.do, searchinfolist.do, pushinfolist.do, a card's articles) or an entry
 * to open: type is the kind of component it opens (one of ComponentFactory's kinds), resourceId the channel,
 * id the article. title and firstPic name and picture an entry; infotitle, imageurl (one or more
 * comma-separated URLs), source and time (milliseconds) are an article's.
 */
public class InfoListEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String resourceId;
	private String type;
	private String title;
	private String firstPic;
	private String infotitle;
	private String imageurl;
	private String source;
	private String time;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getResourceId() {
		return resourceId;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getFirstPic() {
		return firstPic;
	}

	public void setFirstPic(String firstPic) {
		this.firstPic = firstPic;
	}

	public String getInfotitle() {
		return infotitle;
	}

	public void setInfotitle(String infotitle) {
		this.infotitle = infotitle;
	}

	public String getImageurl() {
		return imageurl;
	}

	public void setImageurl(String imageurl) {
		this.imageurl = imageurl;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
