/*
 * Holds a response with one array of category nodes and one array of activity banners, read
 * through getters only.
 */
package com.nortanex.loveman.act.cat.entity;

public class SecondLevelResultEntity {
	private CatItemEntity[] categoryList;
	private CategoryBannerItemEntity[] activetyBannerList;
	
	public CategoryBannerItemEntity[] getActivetyBannerList() {
		return activetyBannerList;
	}
	public CatItemEntity[] getCategoryList() {
		return categoryList;
	}
}
