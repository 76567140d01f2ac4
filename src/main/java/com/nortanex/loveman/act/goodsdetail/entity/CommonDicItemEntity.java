/*
 * A read-only name and value pair; GoodsServiceInfo holds an array of them.
 */
package com.nortanex.loveman.act.goodsdetail.entity;

public class CommonDicItemEntity {
	private String dictName;
	private String dictValue;

	public String getDictName() {
		return dictName;
	}

	public String getDictValue() {
		return dictValue;
	}
}
