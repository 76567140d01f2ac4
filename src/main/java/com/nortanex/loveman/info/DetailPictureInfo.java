/*
 * Serializable holder of a single product info URL string with a plain getter and setter.
 */
package com.nortanex.loveman.info;

import java.io.Serializable;

public class DetailPictureInfo implements Serializable{
	private static final long serialVersionUID = -7197602363138079940L;
	private String productBaseInfoUrl;

	public String getProductBaseInfoUrl() {
		return productBaseInfoUrl;
	}

	public void setProductBaseInfoUrl(String productBaseInfoUrl) {
		this.productBaseInfoUrl = productBaseInfoUrl;
	}

}
