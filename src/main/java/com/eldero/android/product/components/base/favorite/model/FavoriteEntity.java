package com.eldero.android.product.components.base.favorite.model;

/**
 * An article kept as a favourite, a row of the app's database; time is when it was kept (ms).
 */
public class FavoriteEntity {

	private String infoId;
	private String resourceId;
	private String title;
	private long time;

	public String getInfoId() {
		return infoId;
	}

	public void setInfoId(String infoId) {
		this.infoId = infoId;
	}

	public String getResourceId() {
		return resourceId;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}
}
