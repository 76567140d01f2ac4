/*
 * One received-gift record: the gift, its count, the sender's id, nickname and small head image
 * URL, a long gold amount, and a creation date kept as a string. It has getters only and no
 * setters, so the private fields can only be filled from outside the class by reflection.
 */
package com.nortanex.loveman.act.userDetail.entity;

public class GiftEntity {
	
	private int giftId;           //礼物id
	private String giftName;      //礼物名称
	private String giftPictureUrl;//礼物图片地址
	private int giftCount;    //礼物数量
	private String sendId;   //赠送人id
	private long goldMoney;
	private String nickName; //赠送人昵称
	private String createDate;    
	private String headSmallUrl;
	
	public int getGiftId() {
		return giftId;
	}
	public String getGiftName() {
		return giftName;
	}
	public String getGiftPictureUrl() {
		return giftPictureUrl;
	}
	public int getGiftCount() {
		return giftCount;
	}
	public String getSendId() {
		return sendId;
	}
	public long getGoldMoney() {
		return goldMoney;
	}
	public String getNickName() {
		return nickName;
	}
	public String getCreateDate() {
		return createDate;
	}
	public String getHeadSmallUrl() {
		return headSmallUrl;
	}
	
	/**
	 * Returns a constant 0 and reads no fields.
	 */
	public int describeContents() {

		return 0;
	}

	
}
