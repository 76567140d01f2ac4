/*
 * Read-only holder for one push item, the element type of TransPushResultEntity's array.
 * ForumLeftFragment reads its message and picture URL to fill its push notice bar.
 */
package com.nortanex.loveman.act.common;

public class TransPushItemEntity {

	private String userInfoId;
	private String message;
	private String penetratePictureUrl;
	private String penetrateId;
	/**
	 * Held as an int here, while GetTransMessageRequest sends penetrateType as a string.
	 */
	private int  penetrateType;
	private String penetrateValue;  //推送的值
	
	public String getMessage() {
		return message;
	}
	public String getPenetrateId() {
		return penetrateId;
	}
	public String getPenetratePictureUrl() {
		return penetratePictureUrl;
	}
	public int getPenetrateType() {
		return penetrateType;
	}
	public String getPenetrateValue() {
		return penetrateValue;
	}
	public String getUserInfoId() {
		return userInfoId;
	}
	
}
