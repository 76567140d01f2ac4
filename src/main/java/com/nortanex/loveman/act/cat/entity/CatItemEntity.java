/*
 * Describes one node of a category tree: id, name and URL strings, an array of brands, an optional
 * banner and a list of child nodes of the same type. Only the banner and the child list have
 * setters; the other fields are read through getters.
 */
package com.nortanex.loveman.act.cat.entity;

import java.util.List;

public class CatItemEntity {
	private String categoryInfoId;
	private String categoryInfoName;
	private String categoryInfoUrl;
	private BrandInfo[] brandList;
	private CategoryBannerItemEntity bannerEntity = null;
	
	/**
	 * BrandInfo is an inner, non-static class, so every instance belongs to an enclosing
	 * CatItemEntity.
	 */
	public class BrandInfo {
		private String brandId;
		private String brandZh;
		
		public String getBrandId() {
			return brandId;
		}
		public String getBrandZh() {
			return brandZh;
		}
		
	}
	
	/**
	 * Stays null, not empty, until setSubLevels is called.
	 */
	private List<CatItemEntity> subLevels = null;
	
	public CategoryBannerItemEntity getBannerEntity() {
		return bannerEntity;
	}
	public BrandInfo[] getBrandList() {
		return brandList;
	}
	public String getCategoryInfoId() {
		return categoryInfoId;
	}
	public String getCategoryInfoName() {
		return categoryInfoName;
	}
	public String getCategoryInfoUrl() {
		return categoryInfoUrl;
	}
	public List<CatItemEntity> getSubLevels() {
		return subLevels;
	}
	public void setBannerEntity(CategoryBannerItemEntity bannerEntity) {
		this.bannerEntity = bannerEntity;
	}
	public void setSubLevels(List<CatItemEntity> subLevels) {
		this.subLevels = subLevels;
	}
}
