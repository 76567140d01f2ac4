/*
 * Holds one array of HomeCatItemEntity entries, which its only getter returns as is.
 */
package com.nortanex.loveman.beans;

public class HomeCatResultEntity {

	private HomeCatItemEntity[] oneLevelListResult;

	public HomeCatItemEntity[] getOneLevelListResult() {
		return oneLevelListResult;
	}

}
