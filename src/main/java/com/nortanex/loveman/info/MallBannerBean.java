/*
 * Serializable holder of two int values and one String under the names b115, b13 and b140, each
 * with a plain getter and setter.
 */
package com.nortanex.loveman.info;

import java.io.Serializable;

public class MallBannerBean implements Serializable {

	private static final long serialVersionUID = -7474596180789219532L;
	private int b115;
	private String b13;
	private int b140;

	public int getB115() {
		return b115;
	}

	public String getB13() {
		return b13;
	}

	public int getB140() {
		return b140;
	}

	public void setB115(int b115) {
		this.b115 = b115;
	}

	public void setB13(String b13) {
		this.b13 = b13;
	}

	public void setB140(int b140) {
		this.b140 = b140;
	}

}
