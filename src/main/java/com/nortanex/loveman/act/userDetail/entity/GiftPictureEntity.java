/*
 * Read-only holder of a url string and two integers, w and h.
 */
package com.nortanex.loveman.act.userDetail.entity;

public class GiftPictureEntity {
	
	private int w;
	private int h;
	private String  url;
	public int getH() {
		return h;
	}
	public String getUrl() {
		return url;
	}
	public int getW() {
		return w;
	}
	

}
