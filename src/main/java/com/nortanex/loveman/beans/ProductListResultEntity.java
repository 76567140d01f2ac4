/*
 * Carries one page of list results: product entries, an int hasNext paging flag, text fields and
 * URLs, plus optional forum post and section objects. Every field is read-only from outside, since
 * the class has getters and no setters.
 */
package com.nortanex.loveman.beans;

import com.nortanex.loveman.act.forum.entity.ForumPostItemEntity;
import com.nortanex.loveman.act.forum.entity.ForumSectionItemEntity;

public class ProductListResultEntity {

	/**
	 * One of two separate ProductInfoItemEntity arrays: getDataList and getProductList return
	 * different fields, so callers must read whichever one was filled.
	 */
	private ProductInfoItemEntity[] dataList;

	private int hasNext;

	private String name;

	private String sysDate;

	private String title;

	private String url;

	private ForumPostItemEntity postEntity;

	private ProductInfoItemEntity[] productList;

	private String productBaseId;

	private String pushMsgTitle;

	private ForumSectionItemEntity forumSection;

	private String baseThemeUrl;

	public String getBaseThemeUrl() {
		return baseThemeUrl;
	}

	public ProductInfoItemEntity[] getDataList() {
		return dataList;
	}

	public ForumSectionItemEntity getForumSection() {
		return forumSection;
	}

	public int getHasNext() {
		return hasNext;
	}

	public String getName() {
		return name;
	}

	public ForumPostItemEntity getPostEntity() {
		return postEntity;
	}

	public String getProductBaseId() {
		return productBaseId;
	}

	public ProductInfoItemEntity[] getProductList() {
		return productList;
	}

	public String getPushMsgTitle() {
		return pushMsgTitle;
	}

	public String getSysDate() {
		return sysDate;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}
}
