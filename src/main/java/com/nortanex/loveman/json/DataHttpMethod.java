package com.nortanex.loveman.json;

/**
 * 网络请求的方法
 * 
 */

public enum DataHttpMethod {
	/**
	 * 网络请求的方法为POST
	 */
	HttpMethodPost,
	/**
	 * 网络请求的方法为GET
	 */
	HttpMethodGet
}
