package com.eldero.android.product.components.interaction.comment.request;

/**
 * One comment as CommentParser reads it from commentlist.do. The parser writes some fields under the reply's
 * names (setContext, setInfoTime, setNameImage, setName) that the screens read under their own (getContent,
 * getTime, getAvatarUrl, getUserName): one field each. Unset fields stay null.
 */
public class CommentEntity {

	private String commentId;
	private String clientType;
	private String content;
	/** Milliseconds since 1970, as text. */
	private String time;
	private String address;
	private String avatarUrl;
	private String userName;
	private int goodNum;
	private String isGood;

	public void setCommentId(String commentId) {
		this.commentId = commentId;
	}

	public void setClientType(String clientType) {
		this.clientType = clientType;
	}

	public String getContent() {
		return content;
	}

	public void setContext(String content) {
		this.content = content;
	}

	public String getTime() {
		return time;
	}

	public void setInfoTime(String time) {
		this.time = time;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setNameImage(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public String getUserName() {
		return userName;
	}

	public void setName(String userName) {
		this.userName = userName;
	}

	public void setGoodNum(int goodNum) {
		this.goodNum = goodNum;
	}

	public void setIsGood(String isGood) {
		this.isGood = isGood;
	}
}
