/*
 * A serializable value holder that ReportDataManager.parseReport fills and the list screen hands
 * to the detail screen as the "listEntity" extra. Every field starts as "", so a getter returns
 * null only after a setter was given null. Text fields are passed through without checking;
 * pageIndex is parsed as an int by the list screen.
 */
package com.eldero.android.product.components.interaction.report.model;

import java.io.Serializable;

/**
 * One citizen's report (broke/list.do, mylist.do, detail.do): who asked, in which sort (type, the sort's
 * name), its text (title) and page (content, HTML), its media, whether and how it was answered, and the
 * page index the next page is asked from. Fields the reply lacks stay "".
 */
public class ReportEntity implements Serializable {

	/**
	 * A fixed id keeps instances sent in intents readable after compatible changes to the fields.
	 */
	private static final long serialVersionUID = 1L;

	private String id = "";
	private String type = "";
	private String loginId = "";
	/**
	 * Having no setter, the token keeps its "" default on every instance.
	 */
	private String token = "";
	private String userName = "";
	private String avatarUrl = "";
	private String title = "";
	private String content = "";
	private String imageUrl = "";
	private String audioUrl = "";
	private String videoUrl = "";
	private String time = "";
	/**
	 * Stored as text, not boolean, exactly as the reply gives it.
	 */
	private String isReply = "";
	private String replyTime = "";
	private String replyContent = "";
	/**
	 * ReportListLoadMoreListener parses this with Integer.parseInt on a page's last entry, so that
	 * entry needs a numeric value.
	 */
	private String pageIndex = "";

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getLoginId() {
		return loginId;
	}

	public void setLoginId(String loginId) {
		this.loginId = loginId;
	}

	public String getToken() {
		return token;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getAudioUrl() {
		return audioUrl;
	}

	public void setAudioUrl(String audioUrl) {
		this.audioUrl = audioUrl;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	/** "yyyy-MM-dd HH:mm:ss" */
	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	/** "true" or "false" */
	public String getIsReply() {
		return isReply;
	}

	public void setIsReply(String isReply) {
		this.isReply = isReply;
	}

	public String getReplyTime() {
		return replyTime;
	}

	public void setReplyTime(String replyTime) {
		this.replyTime = replyTime;
	}

	public String getReplyContent() {
		return replyContent;
	}

	public void setReplyContent(String replyContent) {
		this.replyContent = replyContent;
	}

	public String getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(String pageIndex) {
		this.pageIndex = pageIndex;
	}
}
