/*
 * Describes one activity banner: its image URL, numeric activity type, name and id, each with a
 * getter and a setter. CatItemEntity holds one as its optional banner, and the result entities
 * hold arrays of them.
 */
package com.nortanex.loveman.act.cat.entity;

public class CategoryBannerItemEntity {
	private String baseTopicActivityImgUrl;
	/**
	 * Reads as 0 when it was never set.
	 */
	private int baseActivityType;
	private String baseActivityName;
	private String baseActivityId;
	
	public String getBaseActivityId() {
		return baseActivityId;
	}
	public String getBaseActivityName() {
		return baseActivityName;
	}
	public int getBaseActivityType() {
		return baseActivityType;
	}
	public String getBaseTopicActivityImgUrl() {
		return baseTopicActivityImgUrl;
	}
	public void setBaseActivityId(String baseActivityId) {
		this.baseActivityId = baseActivityId;
	}
	public void setBaseActivityName(String baseActivityName) {
		this.baseActivityName = baseActivityName;
	}
	public void setBaseActivityType(int baseActivityType) {
		this.baseActivityType = baseActivityType;
	}
	public void setBaseTopicActivityImgUrl(String baseTopicActivityImgUrl) {
		this.baseTopicActivityImgUrl = baseTopicActivityImgUrl;
	}
}
