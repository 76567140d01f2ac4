/*
 * Holds the topic list returned for the home floors, as an array of BannerDataEntity values read
 * through one getter.
 */
package com.nortanex.loveman.act.home.entity;

/**
 * 主题数据
 *
 */
public class AllFloorResultEntity {

	private BannerDataEntity baseTopicInfo[];

	public BannerDataEntity[] getBaseTopicInfo() {
		return baseTopicInfo;
	}

	
}
