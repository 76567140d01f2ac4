/*
 * Receives BaseHttpRequest results: the converted body, or NETWORK_FAILED with a message.
 */
package com.nortanex.loveman.json;

import net.tsz.afinal.exception.HttpException;

/**
 * 网络请求返回之后的回调
 * 
 */

public interface NetworkListener<T> {

	public void onSuccess(T t);

	public void onFailed(int failedCode, HttpException exception, String message);

}
