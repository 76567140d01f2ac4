/*
 * Turns a delivery response into calls on its DeliveryRequest's listener. The JSON envelope is
 * parsed, and a success code passes the body on, converted to the request's class unless that
 * class is String. Every other outcome, including network errors and cancellation, calls onFailed
 * with NETWORK_FAILED and a message. parseResponse and dealWithFailed are static so the afinal
 * callback can reuse them.
 */
package com.nortanex.loveman.json;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.nortanex.loveman.MyApplication;
import com.nortanex.loveman.util.EventTracker;

import org.xutils.common.Callback;

/**
 * 物流接口的xUtils回调：解析返回结果并交给DeliveryRequest的监听器
 */
class DeliveryXUtilsCallBack implements Callback.CommonCallback<String> {
	final DeliveryRequest request;

	DeliveryXUtilsCallBack(DeliveryRequest request) {
		this.request = request;
	}

	@Override
	public void onFinished() {

	}

	@Override
	public void onSuccess(String arg0) {
		parseResponse(request, arg0);
	}

	static void parseResponse(DeliveryRequest request, String jsonStr) {
		EventTracker.trackEvent(MyApplication.getInstance(), "success");
		JSONObject object = JSONObject.parseObject(jsonStr);
		if (object == null) {
			dealWithFailed(request, "返回数据异常");
		} else if (String.valueOf(200).equals(object.get("code"))) {
			Object body = object.get("body");
			// The check uses the lowercased simple class name; for String the body object reaches
			// the listener unconverted.
			if (!request.getClassName().getSimpleName().toLowerCase().equals("string")) {
				// Only object or array bodies are serialised back to JSON text for JsonUtils; any
				// other body type passes null instead.
				String json = body instanceof JSONObject || body instanceof JSONArray ? toJsonText(body) : null;
				body = JsonUtils.fromJson(json, request.getClassName());
			}
			if (request.networkListener != null) {
				request.networkListener.onSuccess(body);
			}
		} else {
			String msg = (String) object.get("msg");
			// Without a msg field the generic fallback text is reported.
			dealWithFailed(request, msg == null ? "数据返回异常" : msg);
		}
	}

	private static String toJsonText(Object body) {
		return com.alibaba.fastjson.JSON.toJSONString(body);
	}

	static void dealWithFailed(DeliveryRequest request, String msg) {
		if (request.networkListener != null) {
			request.networkListener.onFailed(DeliveryRequest.NETWORK_FAILED, null, msg);
		}
	}

	@Override
	public void onError(Throwable arg0, boolean arg1) {
		arg0.printStackTrace();
		EventTracker.trackEvent(MyApplication.getInstance(), arg0.getMessage());
		dealWithFailed(request, "网络异常，请检查您的网络");
	}

	@Override
	public void onCancelled(Callback.CancelledException arg0) {
		EventTracker.trackEvent(MyApplication.getInstance(), arg0.getMessage());
		dealWithFailed(request, "网络异常，请检查您的网络");
	}
}
