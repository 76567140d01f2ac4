/*
 * Holds one system notification, with a related activity type and value. The picture arrives as
 * JSON text in notifyPictureUrl and is turned into a PhotoItemEntity on demand.
 */
package com.nortanex.loveman.act.notice.entity;

import com.nortanex.loveman.act.common.PhotoItemEntity;
import com.nortanex.loveman.json.JsonUtils;

public class SystemInfoItemEntity {
	private String createDate;
	private String notifyContent;
	private String notifyPictureUrl;
	private String notifyTitle;
	private int relateActivityType;
	private String relateActivityValue;

	private PhotoItemEntity picInfo;

	public String getCreateDate() {
		return createDate;
	}

	public String getNotifyContent() {
		return notifyContent;
	}

	public String getNotifyPictureUrl() {
		return notifyPictureUrl;
	}

	public String getNotifyTitle() {
		return notifyTitle;
	}

	public PhotoItemEntity getPicInfo() {
		// The parsed picture is cached; while parsing yields null, each call parses again.
		if (picInfo == null) {
			// The field holds JSON text that JsonUtils maps to a PhotoItemEntity.
			picInfo = JsonUtils.fromJson(notifyPictureUrl, PhotoItemEntity.class);
		}
		return picInfo;
	}

	public int getRelateActivityType() {
		return relateActivityType;
	}

	public String getRelateActivityValue() {
		return relateActivityValue;
	}
}
