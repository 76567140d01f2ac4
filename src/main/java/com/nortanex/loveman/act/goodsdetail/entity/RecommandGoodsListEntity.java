/*
 * Wraps the array of product info items in a recommended goods list.
 */
package com.nortanex.loveman.act.goodsdetail.entity;

import com.nortanex.loveman.beans.ProductInfoItemEntity;

public class RecommandGoodsListEntity {

	private ProductInfoItemEntity[] dataList;

	public ProductInfoItemEntity[] getDataList() {
		return dataList;
	}

}
