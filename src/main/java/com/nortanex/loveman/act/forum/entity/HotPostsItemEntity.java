/*
 * Holds one hot post's title, post id and section title, plus a picture field whose text is itself
 * JSON and is parsed on demand into a PhotoItemEntity.
 */
package com.nortanex.loveman.act.forum.entity;

import com.nortanex.loveman.act.common.PhotoItemEntity;
import com.nortanex.loveman.json.JsonUtils;

public class HotPostsItemEntity {

	private String hotPictureUrl;
	private String title;
	private String postId;
	private String sectionTitle;
	
	private PhotoItemEntity photoEntity;
	
	public String getHotPictureUrl() {
		return hotPictureUrl;
	}
	
	/**
	 * Parses hotPictureUrl on the first call and keeps the result; if parsing yields null, the
	 * next call parses it again.
	 */
	public PhotoItemEntity getPhotoEntity() {
		if (photoEntity == null) {
			photoEntity = JsonUtils.fromJson(hotPictureUrl, PhotoItemEntity.class);
		}
		return photoEntity;
	}

	public String getPostId() {
		return postId;
	}

	public String getSectionTitle() {
		return sectionTitle;
	}

	public String getTitle() {
		return title;
	}
	
	
}
