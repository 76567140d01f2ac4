/*
 * Plain holder for three strings, each with a getter and setter. The fields start null, and
 * nothing checks the values that are set.
 */
package com.nortanex.loveman.json;

public class TripleHolder {
	/**
	 * 第一个值
	 */
	private String first;
	/**
	 * 第二个值
	 */
	private String second;
	/**
	 * 第三个值
	 */
	private String third;

	public String getFirst() {
		return first;
	}

	public void setFirst(String first) {
		this.first = first;
	}

	public String getSecond() {
		return second;
	}

	public void setSecond(String second) {
		this.second = second;
	}

	public String getThird() {
		return third;
	}

	public void setThird(String third) {
		this.third = third;
	}
}
