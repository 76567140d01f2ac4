/*
 * Mutable paging cursor in which only start can change.
 */
package com.nortanex.loveman.beans;

/**
 * 分页信息：start为当前页码（从0开始），count为每页条数
 */
public class Page {
	private int start = 0;
	/**
	 * There is no setter, so the page size stays 10.
	 */
	private int count = 10;

	public int getStart() {
		return start;
	}

	public void setStart(int start) {
		this.start = start;
	}

	public int getCount() {
		return count;
	}
}
