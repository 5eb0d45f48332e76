/*
 * Holds the id and name of one sort a report is filed under, as a serializable bean with plain
 * getters and setters and no checks on either value.
 */
package com.eldero.android.product.components.interaction.report.model;

import java.io.Serializable;

/** One sort a report is filed under (broke/group.do). */
public class ReportSortEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String name;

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
}
