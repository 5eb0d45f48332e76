/*
 * Holder for one channel class. Its classId groups channels, whose own classId must match it, and
 * classname is the class's name.
 */
package com.eldero.android.product.components.base.subscribe.model;

/**
 * A class of channels (bookcatesdimension.do).
 */
public class SubscribeClassifyEntity {

	private String classId;
	private String classname;

	public String getClassId() {
		return classId;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public String getClassname() {
		return classname;
	}

	public void setClassname(String classname) {
		this.classname = classname;
	}
}
