/*
 * Wraps one BannerItemEntity with a flag marking whether the entry is a topic.
 */
package com.nortanex.loveman.act.home.entity;

public class PushItemEntity {

	private BannerItemEntity bannerEntity;
	
	private boolean isTopic;

	public BannerItemEntity getBannerEntity() {
		return bannerEntity;
	}

	public boolean isTopic() {
		return isTopic;
	}
}
