/*
 * Holds one feedback item from the list; id, siteId and contact can only be set, while content,
 * createTime and loginName are read for display.
 */
package com.eldero.android.product.application.feedback.entity;

/**
 * One feedback of the list (feedback/list.do); createTime in milliseconds.
 */
public class OpinionEntity {

	private String id;
	private String siteId;
	private String content;
	private String contact;
	/**
	 * Kept as text; the list entries carry the time in milliseconds, as a string.
	 */
	private String createTime;
	private String loginName;

	public void setId(String id) {
		this.id = id;
	}

	public void setSiteId(String siteId) {
		this.siteId = siteId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}
}
