/*
 * Handles afinal replies for MapParamsRequest below API 14. It parses the reply envelope and
 * reports to the request's DataListener.
 */
package com.nortanex.loveman.json;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.nortanex.loveman.MyApplication;
import com.nortanex.loveman.util.EventTracker;

import net.tsz.afinal.http.AjaxCallBack;

class MapAjaxCallBack extends AjaxCallBack<String> {

	final MapParamsRequest request;
	
	MapAjaxCallBack(MapParamsRequest request) {
		this.request = request;
	}

	/**
	 * A code equal to the string "200" counts as success. Any other code passes msg, or a default,
	 * to onFailed.
	 */
	public void parseResponse(String jsonStr) {
		super.onSuccess(jsonStr);
		EventTracker.trackEvent(MyApplication.getInstance(), "success");
		JSONObject object = JSONObject.parseObject(jsonStr);
		if (object != null) {
			Object resultCode = object.get("code");
			if (String.valueOf(200)
					.equals(resultCode)) {
				Object jsonObject = object.get("body");
				String json = null;
				// Object and array bodies are serialized back to text for JsonUtils.fromJson, and
				// any other body leaves json null. A String target instead receives the raw body
				// value.
				if (jsonObject instanceof JSONObject) {
					JSONObject body = (JSONObject) jsonObject;
					json = body.toJSONString();
				} else if (jsonObject instanceof JSONArray) {
					JSONArray body = (JSONArray) jsonObject;
					json = body.toJSONString();
				}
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

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		super.onFailure(t, errorNo, strMsg);
		EventTracker.trackEvent(MyApplication.getInstance(), t.getMessage());
		if (request.networkListener != null) {
			request.networkListener.onFailed(MapParamsRequest.NETWORK_FAILED, null, "网络异常，请检查您的网络");
		}
	}

	@Override
	public void onSuccess(String t) {
		parseResponse(t);
	}

}
