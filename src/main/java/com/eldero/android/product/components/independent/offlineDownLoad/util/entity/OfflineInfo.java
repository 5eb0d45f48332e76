/*
 * Plain serializable holder for one article row, so it can travel in Serializable extras. Every
 * field has a getter and a setter except loaded, which can only be set. The class does no checking
 * or conversion of its own.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.util.entity;

import java.io.Serializable;

/**
 * A downloaded article, a row of the offline table: its channel (resourceId), title, picture (pic, relative to the
 * channel's folder, e.g. "./info71301/e66466.png"), time (ms), source, order (topId, orderId) and whether it was read.
 */
public class OfflineInfo implements Serializable {

	private String infoId;
	/**
	 * OfflineLoader HTML-encodes the title into both the page title and the heading; the image
	 * bridge call receives it as document.title.
	 */
	private String title;
	private String from;
	private String weiboFrom;
	private String pic;
	private String bigPic;
	/**
	 * An int here, although DownloadEntity carries its channel id as a String, so matching the two
	 * needs a conversion; 0 until set.
	 */
	private int resourceId;
	private String status;
	private String subText;
	private String contentText;
	/**
	 * Held as text, but OfflineLoader.load passes it to Long.parseLong, so it must be a decimal
	 * millisecond count or building the page throws.
	 */
	private String time;
	private String titleUrl;
	private String insertTime;
	private String videoPath;
	private String audioPath;
	private String key;
	private String topId;
	private String orderId;
	private String poiLocation;
	/**
	 * Defaults to 0 when never set, unlike the String fields, which default to null.
	 */
	private int poiType;
	private String address;
	/**
	 * Shown HTML-encoded next to the formatted time in the page header.
	 */
	private String source;
	/**
	 * False, meaning unread, until set.
	 */
	private boolean read;
	private boolean loaded;

	public String getInfoId() {
		return infoId;
	}

	public void setInfoId(String infoId) {
		this.infoId = infoId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getWeiboFrom() {
		return weiboFrom;
	}

	public void setWeiboFrom(String weiboFrom) {
		this.weiboFrom = weiboFrom;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getBigPic() {
		return bigPic;
	}

	public void setBigPic(String bigPic) {
		this.bigPic = bigPic;
	}

	public int getResourceId() {
		return resourceId;
	}

	public void setResourceId(int resourceId) {
		this.resourceId = resourceId;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getSubText() {
		return subText;
	}

	public void setSubText(String subText) {
		this.subText = subText;
	}

	public String getContentText() {
		return contentText;
	}

	public void setContentText(String contentText) {
		this.contentText = contentText;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getTitleUrl() {
		return titleUrl;
	}

	public void setTitleUrl(String titleUrl) {
		this.titleUrl = titleUrl;
	}

	public String getInsertTime() {
		return insertTime;
	}

	public void setInsertTime(String insertTime) {
		this.insertTime = insertTime;
	}

	public String getVideoPath() {
		return videoPath;
	}

	public void setVideoPath(String videoPath) {
		this.videoPath = videoPath;
	}

	public String getAudioPath() {
		return audioPath;
	}

	public void setAudioPath(String audioPath) {
		this.audioPath = audioPath;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getTopId() {
		return topId;
	}

	public void setTopId(String topId) {
		this.topId = topId;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getPoiLocation() {
		return poiLocation;
	}

	public void setPoiLocation(String poiLocation) {
		this.poiLocation = poiLocation;
	}

	public int getPoiType() {
		return poiType;
	}

	public void setPoiType(int poiType) {
		this.poiType = poiType;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public boolean isRead() {
		return read;
	}

	public void setRead(boolean read) {
		this.read = read;
	}

	public void setLoaded(boolean loaded) {
		this.loaded = loaded;
	}
}
