package com.eldero.android.product.components.base.indexFrame.model;

import java.io.Serializable;

/**
 * One entry of the home menu (chancates.do): its name and picture, the kind of component it opens
 * (type, one of ComponentFactory's kinds) and the resource that component shows.
 */
public class IndexFrameEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	private String firstPic;
	private String type;
	private String resourceId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getFirstPic() {
		return firstPic;
	}

	public void setFirstPic(String firstPic) {
		this.firstPic = firstPic;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getResourceId() {
		return resourceId;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}
}
