/*
 * Serializable category entry with an int category id, a name and a URL string, set and read
 * through plain accessors.
 */
package com.nortanex.loveman.info;

import java.io.Serializable;

public class SortGoodTitleBean implements Serializable {

	private static final long serialVersionUID = -8148439828717104775L;
	/**
	 * Defaults to 0 when never set, which reads the same as an explicit id of 0.
	 */
	private int categoryInfoId;
	private String categoryInfoName;
	private String categoryInfoUrl;

	public int getCategoryInfoId() {
		return categoryInfoId;
	}

	public String getCategoryInfoName() {
		return categoryInfoName;
	}

	public String getCategoryInfoUrl() {
		return categoryInfoUrl;
	}

	public void setCategoryInfoId(int categoryInfoId) {
		this.categoryInfoId = categoryInfoId;
	}

	public void setCategoryInfoName(String categoryInfoName) {
		this.categoryInfoName = categoryInfoName;
	}

	public void setCategoryInfoUrl(String categoryInfoUrl) {
		this.categoryInfoUrl = categoryInfoUrl;
	}

}
