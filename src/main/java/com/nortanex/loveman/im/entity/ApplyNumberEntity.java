/*
 * Carries a single apply count, which can only be read through its getter.
 */
package com.nortanex.loveman.im.entity;

public class ApplyNumberEntity {
		
	private int applyCount;

	// 申请
	public int getApplyCount() {
		return applyCount;
	}
	
}
