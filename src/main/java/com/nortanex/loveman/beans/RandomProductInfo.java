/*
 * Wraps an array of ProductSummaryItemEntity entries in the private field dataList.
 */
package com.nortanex.loveman.beans;

public class RandomProductInfo {

	private ProductSummaryItemEntity[] dataList;

}
