/*
 * Carries the current user's order, post, stored product and coupon counts, gold money and
 * nickname as parsed from the server, exposed only through getters with no setters.
 */
package com.nortanex.loveman.act.me.entity;

public class UserMeEntity {
	private int orderCount;
	private int postCount;
	private int userStoreProductCount;
	private int cooponCount;
	private int goldMoney;
	private String nickname;

	public int getCouponCount() {
		return cooponCount;
	}

	public int getGoldMoney() {
		return goldMoney;
	}

	public String getNickname() {
		return nickname;
	}

	public int getOrderCount() {
		return orderCount;
	}

	public int getPostCount() {
		return postCount;
	}

	public int getUserStoreProductCount() {
		return userStoreProductCount;
	}
}
