/*
 * Wraps the array of hot post items; ForumLeftFragment's hot posts request returns this type.
 */
package com.nortanex.loveman.act.forum.entity;

public class HotForumPostsResultEntity {

	private HotPostsItemEntity[] dataList;

	public HotPostsItemEntity[] getDataList() {
		return dataList;
	}
	
}
