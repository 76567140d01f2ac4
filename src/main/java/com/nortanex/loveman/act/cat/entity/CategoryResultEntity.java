/*
 * Holds one response of category data: first-level and second-level category nodes and a list of
 * activity banners, each as an array with only a getter.
 */
package com.nortanex.loveman.act.cat.entity;

public class CategoryResultEntity {
	private CatItemEntity[] twoLevelListResult;
	private CatItemEntity[] oneLevelListResult;
	private CategoryBannerItemEntity[] activetyBannerList;
	
	public CategoryBannerItemEntity[] getActivetyBannerList() {
		return activetyBannerList;
	}
	public CatItemEntity[] getOneLevelListResult() {
		return oneLevelListResult;
	}
	public CatItemEntity[] getTwoLevelListResult() {
		return twoLevelListResult;
	}
}
