/*
 * Plain data holder for one image; each field is only stored and returned, with no checks or
 * conversion.
 */
package com.nortanex.loveman.act.common;

/** 一张图片：服务器地址 url、本地路径 localUrl、宽 w、高 h（JSON 键 url/w/h）。 */
public class PhotoItemEntity {
	private String url;
	private String localUrl;
	private int w;
	private int h;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getLocalUrl() {
		return localUrl;
	}

	public void setLocalUrl(String localUrl) {
		this.localUrl = localUrl;
	}

	public int getW() {
		return w;
	}

	public void setW(int w) {
		this.w = w;
	}

	public int getH() {
		return h;
	}

	public void setH(int h) {
		this.h = h;
	}
}
