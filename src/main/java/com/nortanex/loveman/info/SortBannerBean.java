/*
 * Serializable holder of two int values and one String under the names b12, b13 and b140, each
 * with a plain getter and setter.
 */
package com.nortanex.loveman.info;

import java.io.Serializable;

public class SortBannerBean implements Serializable {

	private static final long serialVersionUID = 1464243546609756426L;
	private int b12;
	private String b13;
	private int b140;

	public int getB12() {
		return b12;
	}

	public String getB13() {
		return b13;
	}

	public int getB140() {
		return b140;
	}

	public void setB12(int b12) {
		this.b12 = b12;
	}

	public void setB13(String b13) {
		this.b13 = b13;
	}

	public void setB140(int b140) {
		this.b140 = b140;
	}

}
