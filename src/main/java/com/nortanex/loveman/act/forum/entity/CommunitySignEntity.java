/*
 * Holds the result of a sign-in: the latest sign date, the experience gained, the consecutive days
 * and an int sign-in flag, all exposed through getters only.
 */
package com.nortanex.loveman.act.forum.entity;

public class CommunitySignEntity {

	private long latestSignDate;
	private int experienceValue;   //本次签到获得经验值
	private int continuityDays;    //连续签到的天数
	private int isSignIn;         //是否已经签到

	public long getLatestSignDate() {
		return latestSignDate;
	}

	public int getExperienceValue() {
		return experienceValue;
	}

	public int getContinuityDays() {
		return continuityDays;
	}

	public int getIsSignIn() {
		return isSignIn;
	}	
}
