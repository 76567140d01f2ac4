/*
 * Serializable record holding a product's base id, info URL and title as strings, plus a selection
 * flag, an int state and an int store-product id, each with a plain getter and setter.
 */
package com.nortanex.loveman.info;

import java.io.Serializable;

public class CollectInfoBean implements Serializable {

	private static final long serialVersionUID = -482631187635456233L;
	private String productBaseId;
	private String productBaseInfoUrl;
	private String productBaseTitle;
	/**
	 * Selection flag read through getSel rather than isSel; it is false until setSel is called.
	 */
	private boolean sel;
	/**
	 * Int with no range check here; it reads 0 when never set.
	 */
	private int state;
	private int userStoreProductId;

	public String getProductBaseId() {
		return productBaseId;
	}

	public String getProductBaseInfoUrl() {
		return productBaseInfoUrl;
	}

	public String getProductBaseTitle() {
		return productBaseTitle;
	}

	public boolean getSel() {
		return sel;
	}

	public int getState() {
		return state;
	}

	public int getUserStoreProductId() {
		return userStoreProductId;
	}

	public void setProductBaseId(String productBaseId) {
		this.productBaseId = productBaseId;
	}

	public void setProductBaseInfoUrl(String productBaseInfoUrl) {
		this.productBaseInfoUrl = productBaseInfoUrl;
	}

	public void setProductBaseTitle(String productBaseTitle) {
		this.productBaseTitle = productBaseTitle;
	}

	public void setSel(boolean sel) {
		this.sel = sel;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setUserStoreProductId(int userStoreProductId) {
		this.userStoreProductId = userStoreProductId;
	}
}
