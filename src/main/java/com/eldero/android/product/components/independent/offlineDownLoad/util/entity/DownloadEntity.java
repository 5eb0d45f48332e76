package com.eldero.android.product.components.independent.offlineDownLoad.util.entity;

import java.io.Serializable;

/**
 * A channel that can be downloaded for offline reading: its id, name, picture URL, type, time (the day its package
 * was downloaded, once it was) and state, "1" when it is chosen for download.
 */
public class DownloadEntity implements Serializable {

	private String resId;
	private String resName;
	private String resPic;
	private String resType;
	private String resTime;
	private String onlyTitle;
	private String status;
	private String state;

	public String getResId() {
		return resId;
	}

	public void setResId(String resId) {
		this.resId = resId;
	}

	public String getResName() {
		return resName;
	}

	public void setResName(String resName) {
		this.resName = resName;
	}

	public String getResPic() {
		return resPic;
	}

	public void setResPic(String resPic) {
		this.resPic = resPic;
	}

	public String getResType() {
		return resType;
	}

	public void setResType(String resType) {
		this.resType = resType;
	}

	public String getResTime() {
		return resTime;
	}

	public void setResTime(String resTime) {
		this.resTime = resTime;
	}

	public String getOnlyTitle() {
		return onlyTitle;
	}

	public void setOnlyTitle(String onlyTitle) {
		this.onlyTitle = onlyTitle;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}
}
