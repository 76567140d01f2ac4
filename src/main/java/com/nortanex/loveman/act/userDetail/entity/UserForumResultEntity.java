/*
 * One page of forum posts for ForumFragment's data listener; hasNext is an int rather than a
 * boolean.
 */
package com.nortanex.loveman.act.userDetail.entity;

import com.nortanex.loveman.act.forum.entity.ForumPostItemEntity;

import java.util.List;

public class UserForumResultEntity {
	
	private int hasNext; // 是否有下一页
	private List<ForumPostItemEntity> dataList;
	
	public List<ForumPostItemEntity> getDataList() {
		return dataList;
	}
	public int getHasNext() {
		return hasNext;
	}

}
