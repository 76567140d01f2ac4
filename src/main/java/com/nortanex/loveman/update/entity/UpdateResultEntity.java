/*
 * Version check result with getters only: latest version code, forced-update flag, brief text,
 * full download link, and patch number and link. Until filled, the fields hold 0, false and null.
 */
package com.nortanex.loveman.update.entity;

/**
 * 版本检查结果：code为最新版本号，forced_update为是否强制更新，curAppPlugNo/curAppPlugDownUrl为补丁
 */
public class UpdateResultEntity {
	private int code;
	private boolean forced_update;
	private String brief;
	private String appVersionDownUrl;
	private String curAppPlugNo;
	private String curAppPlugDownUrl;

	public int getCode() {
		return code;
	}

	public boolean isForced_update() {
		return forced_update;
	}

	public String getBrief() {
		return brief;
	}

	public String getAppVersionDownUrl() {
		return appVersionDownUrl;
	}

	public String getCurAppPlugNo() {
		return curAppPlugNo;
	}

	public String getCurAppPlugDownUrl() {
		return curAppPlugDownUrl;
	}
}
