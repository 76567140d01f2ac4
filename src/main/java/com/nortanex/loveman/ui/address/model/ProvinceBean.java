/*
 * Province node with a name and code set once, plus a city list that starts empty and is returned
 * live so AddressXmlHandler can append cities.
 */
package com.nortanex.loveman.ui.address.model;

import java.util.ArrayList;
import java.util.List;

/** 省：名称、编码和下属市。 */
public class ProvinceBean {
	private String name;
	private String code;
	private List<CityBean> cityList = new ArrayList<CityBean>();

	public ProvinceBean(String name, String code) {
		this.name = name;
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public String getCode() {
		return code;
	}

	public List<CityBean> getCityList() {
		return cityList;
	}
}
