/*
 * Serializable record of one review: its content, its date and the reviewer's user name, all
 * strings.
 */
package com.nortanex.loveman.info;

import java.io.Serializable;

public class GoodAssessBean implements Serializable {

	private static final long serialVersionUID = 6065452544396960577L;
	private String reviewContent;
	/**
	 * Kept as a string exactly as set; nothing here parses or formats it as a date.
	 */
	private String reviewDate;
	private String userName;

	public String getReviewContent() {
		return reviewContent;
	}

	public String getReviewDate() {
		return reviewDate;
	}

	public String getUserName() {
		return userName;
	}

	public void setReviewContent(String reviewContent) {
		this.reviewContent = reviewContent;
	}

	public void setReviewDate(String reviewDate) {
		this.reviewDate = reviewDate;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

}
