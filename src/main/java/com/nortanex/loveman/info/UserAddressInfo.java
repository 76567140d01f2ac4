/*
 * Holds one address entry as plain strings: a consignee name and mobile number plus province,
 * city, district and a free-form extra part. Setters store whatever they receive, null included,
 * without checks, and getters return it unchanged. Because it is Serializable, the whole object
 * can be stored or passed as one value.
 */
package com.nortanex.loveman.info;

import java.io.Serializable;

public class UserAddressInfo implements Serializable {
	
	/**
	 * 用户收获地址对象
	 */
	private static final long serialVersionUID = -3017893046335556965L;
	private String consignee;
	private String consigneeMobile;
	private String province;
	private String city;
	private String district;
	/**
	 * Read through geextAddresInfo and written through setextAddresInfo.
	 */
	private String extAddresInfo;

	public String geextAddresInfo() {
		return this.extAddresInfo;
	}

	public String getcity() {
		return this.city;
	}

	public String getconsignee() {
		return this.consignee;
	}

	public String getconsigneeMobile() {
		return this.consigneeMobile;
	}

	public String getdistrict() {
		return this.district;
	}

	public String getprovince() {
		return this.province;
	}

	public void setcity(String ParamCity) {
		this.city = ParamCity;
	}

	public void setconsignee(String ParamConsignee) {
		this.consignee = ParamConsignee;
	}

	public void setconsigneeMobile(String ParamConsigneeMobile) {
		this.consigneeMobile = ParamConsigneeMobile;
	}

	public void setdistrict(String ParamDistrict) {
		this.district = ParamDistrict;
	}

	public void setextAddresInfo(String ParamExtAddresInfo) {
		this.extAddresInfo = ParamExtAddresInfo;
	}

	public void setprovince(String ParamProvince) {
		this.province = ParamProvince;
	}
}
