package com.eldero.android.product.components.base.subscribe.model;

/**
 * A channel one can subscribe to (bookcateslist.do, mybookcateslist.do); the user's channels are kept
 * as rows of the app's database. topid non-zero marks a channel shown on top.
 */
public class SubscribeEntity {

	private String resourceId;
	private String resourceName;
	private String cateimgUrl;
	private String classId;
	private int topid;
	private boolean subscribed;

	public String getResourceId() {
		return resourceId;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	public String getResourceName() {
		return resourceName;
	}

	public void setResourceName(String resourceName) {
		this.resourceName = resourceName;
	}

	public String getCateimgUrl() {
		return cateimgUrl;
	}

	public void setCateimgUrl(String cateimgUrl) {
		this.cateimgUrl = cateimgUrl;
	}

	public String getClassId() {
		return classId;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public int getTopid() {
		return topid;
	}

	public void setTopid(int topid) {
		this.topid = topid;
	}

	public boolean isSubscribed() {
		return subscribed;
	}

	public void setSubscribed(boolean subscribed) {
		this.subscribed = subscribed;
	}
}
