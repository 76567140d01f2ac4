/*
 * Mutable holder that groups one product listing with an array of category items and an array of
 * banner items, set and read only through plain getters and setters.
 */
package com.nortanex.loveman.act.goodslist.entity;

import com.nortanex.loveman.act.cat.entity.CatItemEntity;
import com.nortanex.loveman.act.cat.entity.CategoryBannerItemEntity;
import com.nortanex.loveman.beans.ProductListResultEntity;

public class GoodsListResultEntity {
	/**
	 * All three fields start null and stay null until their setter runs, so each getter can return
	 * null and callers must check before use.
	 */
	private ProductListResultEntity productInfo=null;
	private CatItemEntity[] categoryList = null;
	private CategoryBannerItemEntity[] activetyBannerList=null;
	public CategoryBannerItemEntity[] getActivetyBannerList() {
		return activetyBannerList;
	}

	public CatItemEntity[] getCategoryList() {
		return categoryList;
	}

	public ProductListResultEntity getProductInfo() {
		return productInfo;
	}

	public void setActivetyBannerList(
			CategoryBannerItemEntity[] activetyBannerList) {
		this.activetyBannerList = activetyBannerList;
	}

	public void setCategoryList(CatItemEntity[] categoryList) {
		this.categoryList = categoryList;
	}

	public void setProductInfo(ProductListResultEntity productInfo) {
		this.productInfo = productInfo;
	}
}
