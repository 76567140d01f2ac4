/*
 * Leaf of the address tree: a name and a code, both set once in the constructor.
 */
package com.nortanex.loveman.ui.address.model;

/** 区/县：名称和编码（assets/province.xml 的 district 元素）。 */
public class DistrictBean {
	private String name;
	private String code;

	public DistrictBean(String name, String code) {
		this.name = name;
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public String getCode() {
		return code;
	}
}
