/*
 * Gathers the mall home content in one object: a top slide block, four floor blocks as
 * BannerDataEntity, and an array of talk banners as BannerItemEntity. Each getter returns its part
 * as stored, so any block missing from the data comes back null.
 */
package com.nortanex.loveman.act.home.entity;

/**
 * Description:商城所有结果实体
 */
public class MallAllResultEntity {
    /**
     * app爱咪说banner列表
     */
    private BannerItemEntity[] allTalkBanners;
    /**
     * 第四楼层
     */
    private BannerDataEntity appFloorFourInfo;
    /**
     * 第一楼层
     */
    private BannerDataEntity appFloorOneInfo;
    /**
     * 第三楼层
     */
    private BannerDataEntity appFloorThreeInfo;
    /**
     * 第二楼层
     */
    private BannerDataEntity appFloorTwoInfo;
    /**
     * 顶部轮播
     */
    private BannerDataEntity appTopSlideInfo;

    public BannerItemEntity[] getAllTalkBanners() {
        return allTalkBanners;
    }

    public BannerDataEntity getAppFloorFourInfo() {
        return appFloorFourInfo;
    }

    public BannerDataEntity getAppFloorOneInfo() {
        return appFloorOneInfo;
    }

    public BannerDataEntity getAppFloorThreeInfo() {
        return appFloorThreeInfo;
    }

    public BannerDataEntity getAppFloorTwoInfo() {
        return appFloorTwoInfo;
    }

    public BannerDataEntity getAppTopSlideInfo() {
        return appTopSlideInfo;
    }

}
