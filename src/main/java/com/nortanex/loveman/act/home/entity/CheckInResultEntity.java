/*
 * Check-in result with two integer gold amounts, which both read 0 when not filled in.
 */
package com.nortanex.loveman.act.home.entity;

/**
 * 签到结果
 *
 */
public class CheckInResultEntity {

	private int busiGoldMoney;

	private int totalGoldMoney;

	public int getBusiGoldMoney() {
		return busiGoldMoney;
	}

	public int getTotalGoldMoney() {
		return totalGoldMoney;
	}

}
