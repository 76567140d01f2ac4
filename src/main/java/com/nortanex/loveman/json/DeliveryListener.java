/*
 * DeliveryRequest reports to it: a typed result, or a failure code and message.
 */
package com.nortanex.loveman.json;

import net.tsz.afinal.exception.HttpException;

public interface DeliveryListener<T> {
	
	public void onSuccess(T t);
	public void onFailed(int failedCode, HttpException exception, String message);

}
