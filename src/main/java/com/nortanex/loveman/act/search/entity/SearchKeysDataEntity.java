/*
 * Holds an array of strings, dataList, exposed only through a getter.
 */
package com.nortanex.loveman.act.search.entity;

public class SearchKeysDataEntity {
	private String[] dataList;

	/**
	 * 获取
	 * 
	 * @return dataList
	 */
	public String[] getDataList() {
		return dataList;
	}


}
