/*
 * Carries one image URL, headSmallUrl, which starts as null and has only a getter.
 */
package com.nortanex.loveman.beans;

public class UploadPicEntity {

	private String headSmallUrl = null;

	public String getHeadSmallUrl() {
		return headSmallUrl;
	}
}
