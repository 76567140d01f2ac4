/*
 * Parses a semicolon-separated Alipay result string of key={value} segments into resultStatus,
 * result and memo; RechargeHandler reads the status. Empty or null input leaves all three null.
 */
package com.nortanex.loveman.act.goodsdetail.entity;

import android.text.TextUtils;

/**
 * 支付宝返回结果：resultStatus={..};result={..};memo={..}
 */
public class PayResult {
	private String resultStatus;
	private String result;
	private String memo;

	public PayResult(String rawResult) {
		if (TextUtils.isEmpty(rawResult)) {
			return;
		}
		for (String resultParam : rawResult.split(";")) {
			if (resultParam.startsWith("resultStatus")) {
				resultStatus = getValue(resultParam, "resultStatus");
			}
			if (resultParam.startsWith("result")) {
				result = getValue(resultParam, "result");
			}
			if (resultParam.startsWith("memo")) {
				memo = getValue(resultParam, "memo");
			}
		}
	}

	/**
	 * Example: for "memo={ok}" and key "memo" the prefix "memo={" is 6 long and the last "}" is at
	 * index 8, giving "ok". A segment that starts with the key but not with key plus "={", such as
	 * "resultStatus={...}" checked for "result", returns null.
	 */
	private String getValue(String content, String key) {
		String prefix = key + "={";
		if (!content.startsWith(prefix)) {
			return null;
		}
		return content.substring(prefix.length(), content.lastIndexOf("}"));
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getMemo() {
		return memo;
	}

	public String getResult() {
		return result;
	}
}
