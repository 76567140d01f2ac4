/*
 * Holds one goods source as four plain values set by the constructor and changeable through
 * setters, with no checks, so any string may be null and sortId may be any int.
 */
package com.nortanex.loveman.beans;

/**
 * 商品的来源
 */
public class GoodsSourceBean {
	
	private String name;
	private String objId;
	private String realName;
	private int sortId;
	
	/**
	 * The parameter order is name, objId, sortId, realname, which differs from the field order, so
	 * callers must pass sortId third.
	 */
	public GoodsSourceBean(String name, String objId, int sortId, String realname) {
		this.name = name;
		this.objId = objId;
		this.sortId = sortId;
		this.realName = realname;
	}

	public String getName() {
		return name;
	}

	public String getObjId() {
		return objId;
	}

	public String getRealName() {
		return realName;
	}

	public int getSortId() {
		return sortId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setObjId(String objId) {
		this.objId = objId;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public void setSortId(int sortId) {
		this.sortId = sortId;
	}
	
	
}
