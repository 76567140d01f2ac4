/*
 * Handles xUtils replies for MapParamsRequest on API 14 and above. It unwraps the reply envelope,
 * converts the body and reports to the request's DataListener, which it reads only when the reply
 * arrives.
 */
package com.nortanex.loveman.json;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.nortanex.loveman.MyApplication;
import com.nortanex.loveman.util.EventTracker;

import org.xutils.common.Callback;

class MapXUtilsCallBack implements Callback.CommonCallback<String> {
	final MapParamsRequest request;
	
	MapXUtilsCallBack(MapParamsRequest request) {
		this.request = request;
	}

	/**
	 * Needs no cleanup, because the other methods fully handle success and failure.
	 */
	@Override
	public void onFinished() {
		
	}

	@Override
	public void onSuccess(String arg0) {
		EventTracker.trackEvent(MyApplication.getInstance(), "success");
		JSONObject object = JSONObject.parseObject(arg0);
		if (object != null) {
			Object resultCode = object.get("code");
			// Only a code equal to the string "200" counts as success. A reply that parses to null
			// gets a separate message.
			if (String.valueOf(200)
					.equals(resultCode)) {
				Object jsonObject = object.get("body");
				String json = null;
				if (jsonObject instanceof JSONObject) {
					JSONObject body = (JSONObject) jsonObject;
					json = body.toJSONString();
				} else if (jsonObject instanceof JSONArray) {
					JSONArray body = (JSONArray) jsonObject;
					json = body.toJSONString();
				}
				// Only a String target skips conversion and receives the raw body value. Every
				// other target is built from the object or array text, and json stays null for any
				// other body.
				if (!request.getClassName().getSimpleName().toLowerCase().equals("string")) {
					jsonObject = JsonUtils.fromJson(json, request.getClassName());
				}
				if (request.networkListener != null) {
					request.networkListener.onSuccess(jsonObject);
				}
			} else {
				String msg = (String) object.get("msg");
				if (msg == null) {
					msg = "数据返回异常";
				}
				if (request.networkListener != null) {
					request.networkListener.onFailed(MapParamsRequest.NETWORK_FAILED, null, msg);
				}
			}
		} else {
			if (request.networkListener != null) {
				request.networkListener.onFailed(MapParamsRequest.NETWORK_FAILED, null, "返回数据异常");
			}
		}
	}

	/**
	 * Errors report the same NETWORK_FAILED message as cancellation, and arg1 is ignored.
	 */
	@Override
	public void onError(Throwable arg0, boolean arg1) {
		arg0.printStackTrace();
		EventTracker.trackEvent(MyApplication.getInstance(),
				 arg0.getMessage());
		if (request.networkListener != null) {
			request.networkListener.onFailed(MapParamsRequest.NETWORK_FAILED, null, "网络异常，请检查您的网络");
		}
	}

	/**
	 * Cancellation is treated as a network failure.
	 */
	@Override
	public void onCancelled(Callback.CancelledException arg0) {
		arg0.printStackTrace();
		EventTracker.trackEvent(MyApplication.getInstance(),
				 arg0.getMessage());
		if (request.networkListener != null) {
			request.networkListener.onFailed(MapParamsRequest.NETWORK_FAILED, null, "网络异常，请检查您的网络");
		}
	}

}
