/*
 * Holds three integer counts with getters and setters, and is the result type of
 * GetNoticeCountRequest.
 */
package com.nortanex.loveman.act.common;

public class NoticeCountEntity {

	/**
	 * Each count is 0 until its setter is called.
	 */
	private int fCount; 
	private int iCount; 
	private int sCount;

	public int getfCount() {
		return fCount;
	}

	public int getiCount() {
		return iCount;
	}

	public int getsCount() {
		return sCount;
	}

	public void setfCount(int fCount) {
		this.fCount = fCount;
	}

	public void setiCount(int iCount) {
		this.iCount = iCount;
	}

	public void setsCount(int sCount) {
		this.sCount = sCount;
	}
	
	
}
