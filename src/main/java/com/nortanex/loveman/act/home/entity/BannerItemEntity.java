/*
 * Describes one activity entry inside a topic or banner, with its id, name, link URL, title,
 * subtitle, image URL and a numeric type. BannerDataEntity, BannerResultEntity and PushItemEntity
 * all hold these entries.
 */
package com.nortanex.loveman.act.home.entity;

public class BannerItemEntity {

	private String baseActivityId;
	private String baseActivityName;
	private String baseActivityUrl;
	private String baseTopicActivityTitle;
	private String baseTopicActivitySubtitle;
	private String baseTopicActivityImgUrl;
	/**
	 * Defaults to 0 when the value is never filled in.
	 */
	private int baseActivityType;
	
	public String getBaseActivityId() {
		return baseActivityId;
	}

	public String getBaseActivityName() {
		return baseActivityName;
	}

	public int getBaseActivityType() {
		return baseActivityType;
	}

	public String getBaseActivityUrl() {
		return baseActivityUrl;
	}

	public String getBaseTopicActivityImgUrl() {
		return baseTopicActivityImgUrl;
	}

	public String getBaseTopicActivitySubtitle() {
		return baseTopicActivitySubtitle;
	}
	
	public String getBaseTopicActivityTitle() {
		return baseTopicActivityTitle;
	}
}
