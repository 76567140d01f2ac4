/*
 * Receives the afinal result for a DeliveryRequest and passes it to DeliveryXUtilsCallBack's
 * static helpers, so the request's listener sees the same success and failure handling on either
 * network path.
 */
package com.nortanex.loveman.json;

import com.nortanex.loveman.MyApplication;
import com.nortanex.loveman.util.EventTracker;

import net.tsz.afinal.http.AjaxCallBack;

/**
 * 物流接口的afinal回调（SDK 14以下），结果同DeliveryXUtilsCallBack处理
 */
class DeliveryAjaxCallBack extends AjaxCallBack<String> {
	final DeliveryRequest request;

	DeliveryAjaxCallBack(DeliveryRequest request) {
		this.request = request;
	}

	@Override
	public void onSuccess(String t) {
		DeliveryXUtilsCallBack.parseResponse(request, t);
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		// The throwable's message is tracked first, then the listener gets the fixed network error
		// text.
		EventTracker.trackEvent(MyApplication.getInstance(), t.getMessage());
		DeliveryXUtilsCallBack.dealWithFailed(request, "网络异常，请检查您的网络");
	}
}
