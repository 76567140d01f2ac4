/*
 * Read-only holder for one category entry with an int id, a name and a URL; it has getters only,
 * so nothing here sets the fields.
 */
package com.nortanex.loveman.beans;

public class HomeCatItemEntity {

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
}
