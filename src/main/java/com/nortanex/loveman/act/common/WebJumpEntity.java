package com.nortanex.loveman.act.common;

/** 网页里 mx:{json} 链接的跳转信息：jumpType 1 登录、2 优惠券、3 商品、4 专题、5 帖子；externalId 为目标 id。 */
public class WebJumpEntity {
	private int jumpType;
	private String externalId;

	public int getJumpType() {
		return jumpType;
	}

	public String getExternalId() {
		return externalId;
	}
}
