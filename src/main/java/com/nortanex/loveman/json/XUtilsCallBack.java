/*
 * Handles xUtils replies for BaseHttpRequest on API 14 and above by passing them to the request's
 * dealWithSuccess and dealWithFailed.
 */
package com.nortanex.loveman.json;

import com.nortanex.loveman.MyApplication;
import com.nortanex.loveman.util.EventTracker;

import org.xutils.common.Callback;

class XUtilsCallBack implements Callback.CommonCallback<String> {
	final BaseHttpRequest request;
	
	XUtilsCallBack(BaseHttpRequest request) {
		this.request = request;
	}

	@Override
	public void onFinished() {
		
	}

	@Override
	public void onSuccess(String arg0) {
		request.dealWithSuccess(arg0);
	}

	/**
	 * Errors and cancellation both report the default network message. The error itself goes only
	 * to the log and event tracking.
	 */
	@Override
	public void onError(Throwable arg0, boolean arg1) {
		arg0.printStackTrace();
		EventTracker.trackEvent(MyApplication.getInstance(),
				 arg0.getMessage());
		this.request.dealWithFailed("网络异常，请检查您的网络");
	}

	@Override
	public void onCancelled(Callback.CancelledException arg0) {
		arg0.printStackTrace();
		EventTracker.trackEvent(MyApplication.getInstance(),
				 arg0.getMessage());
		this.request.dealWithFailed("网络异常，请检查您的网络");
	}

}
