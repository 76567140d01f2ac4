/*
 * City node with a name and code; its district list starts empty and is returned live, so
 * AddressXmlHandler appends districts through getDistrictList.
 */
package com.nortanex.loveman.ui.address.model;

import java.util.ArrayList;
import java.util.List;

/** 市：名称、编码和下属区/县。 */
public class CityBean {
	private String name;
	private String code;
	private List<DistrictBean> districtList = new ArrayList<DistrictBean>();

	public CityBean(String name, String code) {
		this.name = name;
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public String getCode() {
		return code;
	}

	public List<DistrictBean> getDistrictList() {
		return districtList;
	}
}
