/*
 * Holds a delivery address split into province, city and district, plus the consignee's name,
 * mobile number and a free-text extra field, each with a getter and setter. CreateOrderRequest
 * puts the whole object, as is, under its "userAddressInfo" parameter.
 */
package com.nortanex.loveman.act.goodsdetail.entity;

public class AddressInfo {
	private String city;
	private String consignee;
	private String consigneeMobile;
	private String district;
	private String extAddresInfo;
	private String province;

	public AddressInfo() {
		super();
	}

	public String getCity() {
		return city;
	}

	public String getConsignee() {
		return consignee;
	}

	public String getConsigneeMobile() {
		return consigneeMobile;
	}

	public String getDistrict() {
		return district;
	}

	public String getExtAddresInfo() {
		return extAddresInfo;
	}

	public String getProvince() {
		return province;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}

	public void setConsigneeMobile(String consigneeMobile) {
		this.consigneeMobile = consigneeMobile;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public void setExtAddresInfo(String extAddresInfo) {
		this.extAddresInfo = extAddresInfo;
	}

	public void setProvince(String province) {
		this.province = province;
	}
}
