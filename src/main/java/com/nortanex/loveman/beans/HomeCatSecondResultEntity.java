/*
 * Holds an array of HomeCatItemEntity entries in categoryList, which a getter returns directly;
 * there is no setter.
 */
package com.nortanex.loveman.beans;

public class HomeCatSecondResultEntity {

	private HomeCatItemEntity[] categoryList;

	public HomeCatItemEntity[] getCategoryList() {
		return categoryList;
	}
}
