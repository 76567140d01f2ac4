/*
 * Holds one reply notice: the replier's nickname, avatar and sex, the post's id and title, the
 * texts and a reply type. Every field has a getter, and all but userSex have setters.
 */
package com.nortanex.loveman.act.notice.entity;

public class ReplyItemEntity {

	private String content;
	private String createDate;
	private String headSmallUrl;
	private String nickName;
	private String postId;
	private String postTitle;
	private String replyContent;
	private int replyType;
	/**
	 * No setter exists for this field, so these methods leave it at its default of 0.
	 */
	private int userSex;

	public String getContent() {
		return content;
	}

	public String getCreateDate() {
		return createDate;
	}

	public String getHeadSmallUrl() {
		return headSmallUrl;
	}

	public String getNickName() {
		return nickName;
	}

	public String getPostId() {
		return postId;
	}

	public String getPostTitle() {
		return postTitle;
	}

	public String getReplyContent() {
		return replyContent;
	}

	public int getReplyType() {
		return replyType;
	}

	public int getUserSex() {
		return userSex;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public void setHeadSmallUrl(String headSmallUrl) {
		this.headSmallUrl = headSmallUrl;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setPostId(String postId) {
		this.postId = postId;
	}

	public void setPostTitle(String postTitle) {
		this.postTitle = postTitle;
	}

	public void setReplyContent(String replyContent) {
		this.replyContent = replyContent;
	}

	public void setReplyType(int replyType) {
		this.replyType = replyType;
	}

}
