/*
 * One batch of product reviews: a count, an array of review entries and an int hasNext value, all
 * read-only through getters.
 */
package com.nortanex.loveman.act.goodsdetail.entity;

public class ProductEvaluationDataEntity {

	private int count;
	private ProductEvaluatiionItemEntity[] dataList;
	private int hasNext;

	public int getCount() {
		return this.count;
	}

	public ProductEvaluatiionItemEntity[] getDataList() {
		return this.dataList;
	}

	public int getHasNext() {
		return this.hasNext;
	}
}
