/*
 * One product review, with its text, date and reviewer name as plain strings, read-only through
 * getters.
 */
package com.nortanex.loveman.act.goodsdetail.entity;

public class ProductEvaluatiionItemEntity {

	private String reviewContent;
	private String reviewDate;
	private String userName;

	public String getReviewContent() {
		return this.reviewContent;
	}

	public String getReviewDate() {
		return this.reviewDate;
	}

	public String getUserName() {
		return this.userName;
	}
}
