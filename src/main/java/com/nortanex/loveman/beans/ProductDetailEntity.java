/*
 * Bundles an int isStore flag, one ProductBaseInfo and an array of CommonDicItemEntity; the
 * getters return the fields unchanged, and nothing here writes them.
 */
package com.nortanex.loveman.beans;

import com.nortanex.loveman.act.goodsdetail.entity.CommonDicItemEntity;

public class ProductDetailEntity {

	private int isStore;

	private ProductBaseInfo productBaseInfo;

	private CommonDicItemEntity[] dataList;

	public CommonDicItemEntity[] getDataList() {
		return dataList;
	}

	public int getIsStore() {
		return isStore;
	}

	public ProductBaseInfo getProductBaseInfo() {
		return productBaseInfo;
	}

}
