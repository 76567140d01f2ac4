/*
 * Read-only holder of a single integer flag, isFriend.
 */
package com.nortanex.loveman.act.userDetail.entity;

public class ResultEntity {
	
	private int isFriend;

	public int getIsFriend() {
		return isFriend;
	}
	
	
}
