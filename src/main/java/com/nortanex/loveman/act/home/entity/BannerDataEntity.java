/*
 * Carries one topic: its id, name and picture URL plus the items shown under it. Only the item
 * array has a setter, and it stores the caller's array reference rather than a copy.
 */
package com.nortanex.loveman.act.home.entity;

public class BannerDataEntity {

	private String baseTopicId;
	private String baseTopicName = null;
	private String baseTopicPictureUrl;
	/**
	 * Items under this topic; stays null until set.
	 */
	private BannerItemEntity dataList[];

	public String getBaseTopicId() {
		return baseTopicId;
	}

	public String getBaseTopicName() {
		return baseTopicName;
	}

	public String getBaseTopicPictureUrl() {
		return baseTopicPictureUrl;
	}

	public BannerItemEntity[] getDataList() {
		return dataList;
	}

	public void setDataList(BannerItemEntity[] dataList) {
		this.dataList = dataList;
	}


}
