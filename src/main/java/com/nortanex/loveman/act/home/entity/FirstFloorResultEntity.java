/*
 * Result holding two topics, one for each named floor, each a BannerDataEntity with its own item
 * list.
 */
package com.nortanex.loveman.act.home.entity;

/**
 * 一楼、三楼结果
 *
 */
public class FirstFloorResultEntity {

	private BannerDataEntity appFloorOneInfo;

	private BannerDataEntity appFloorThreeInfo;

	public BannerDataEntity getAppFloorOneInfo() {
		return appFloorOneInfo;
	}

	public BannerDataEntity getAppFloorThreeInfo() {
		return appFloorThreeInfo;
	}

}
