/*
 * Read-only holder for one page of cart results: the item array plus the hasNext and totalNum
 * counters, which stay 0 until filled. It has no setters.
 */
package com.nortanex.loveman.act.shoppingcart.entity;

import com.nortanex.loveman.act.goodsdetail.entity.GoodsShoppingCartItemEntity;

public class GetShoppingCartResultEntity {

	private GoodsShoppingCartItemEntity[] dataList;
	private int hasNext = 0;
	private int totalNum = 0;
	
	public GoodsShoppingCartItemEntity[] getDataList() {
		return dataList;
	}

	public int getHasNext() {
		return hasNext;
	}
	
	public int getTotalNum() {
		return totalNum;
	}
}
