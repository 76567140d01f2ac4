/*
 * Static slots for the gold page and chat page banners; both fields start as null and each getter
 * returns its field unchanged.
 */
package com.nortanex.loveman.util;

import com.nortanex.loveman.act.home.entity.BannerItemEntity;

/**
 * 广告位：没有投放的广告位为null，页面隐藏对应横幅
 */
public class AdManager {

	private static BannerItemEntity goldBanner = null;

	/** 金币页横幅 */
	public static BannerItemEntity getGoldBanner() {
		return goldBanner;
	}

	private static BannerItemEntity chatBanner = null;

	/** 聊天页横幅 */
	public static BannerItemEntity getChatBanner() {
		return chatBanner;
	}
}
