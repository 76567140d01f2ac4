/*
 * Wraps a list of forum post items; getDataList returns that list itself.
 */
package com.nortanex.loveman.act.forum.entity;

import java.util.List;

public class DynamicResultEntity {

	private List<ForumPostItemEntity> dataList;

	public List<ForumPostItemEntity> getDataList() {
		return dataList;
	}
	
}
