/*
 * Result of the banner query: a floor name and numeric floor type, one top slide topic given as a
 * BannerDataEntity, and a separate array of BannerItemEntity banners.
 */
package com.nortanex.loveman.act.home.entity;

/**
 * BANNER
 *
 */
public class BannerResultEntity {

	private String appOperationFloorName;

	private int appOperationFloorType;

	/**
	 * A single topic whose own dataList holds the slide items.
	 */
	private BannerDataEntity appTopSlideInfo;

	private BannerItemEntity[] allTalkBanners;

	public BannerItemEntity[] getAllTalkBanners() {
		return allTalkBanners;
	}

	public String getAppOperationFloorName() {
		return appOperationFloorName;
	}

	public int getAppOperationFloorType() {
		return appOperationFloorType;
	}

	public BannerDataEntity getAppTopSlideInfo() {
		return appTopSlideInfo;
	}


}
