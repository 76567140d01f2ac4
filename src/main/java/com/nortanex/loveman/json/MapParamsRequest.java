/*
 * Sends a POST whose body is the subclass's parameter map serialized as JSON, to the network or
 * business host. The session id is put into that map first, so both the xUtils path on API 14 and
 * above and the afinal path below it carry it. Replies go through MapXUtilsCallBack or
 * MapAjaxCallBack to the DataListener.
 */
package com.nortanex.loveman.json;

import android.os.Build;

import com.nortanex.loveman.MyApplication;
import com.nortanex.loveman.util.EventTracker;
import com.nortanex.loveman.util.UserSession;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

import org.xutils.http.RequestParams;

/**
 * Map网络请求基类，特殊网络请求，直接提交Map
 * 
 */

public abstract class MapParamsRequest<T> {
	/**
	 * 网络返回的code=200表示数据请求正常，不需要再判断msg
	 */
	private static final int HTTP_SUCCESS = 200;
	/**
	 * 网络异常
	 */
	public static final int NETWORK_FAILED = 1000;

	/**
	 * 业务url
	 */
	protected abstract String getBusinessUrl();
	
	protected abstract boolean isBusinessBaseUrl();
	/**
	 * 请求需要的参数
	 */
	protected abstract HashMap<String, Object> getHttpParams();

	/**
	 * This callback is built once, on the first old-API call, and reused afterwards.
	 */
	private AjaxCallBack<String> callBack = null;
	/**
	 * 网络数据回调
	 */
	DataListener<T> networkListener = null;

	/**
	 * 设置网络监听
	 * 
	 * @param networkListener
	 */
	public void setNetworkListener(DataListener<T> networkListener) {
		this.networkListener = networkListener;
	}

	private static FinalHttp mHttp = new FinalHttp();

	private void initAjaxCallbackIfNeeded() {
		if (callBack == null) {
			callBack = new MapAjaxCallBack(this);
		}
	}

	/**
	 * 请求网络，然后返回结果
	 */
	public void getDataFromServer() {
		String url = BaseHttpRequest.NETWORK_BASE_URL;
		if(isBusinessBaseUrl()){
			url = BaseHttpRequest.BUSINESS_BASE_URL;
		}
		MapXUtilsCallBack xCallBack = new MapXUtilsCallBack(this);

		String sid = UserSession.getSid();
		String postUrl = url + getBusinessUrl();
		// 请求参数
		HashMap<String, Object> params = getHttpParams();
		// sid is put into the map the subclass returned, so that map is changed in place.
		if(sid != null){
			params.put("sid", sid);
		}
		
		RequestParams request = new RequestParams(postUrl);
		// The JSON string is set as raw body content, with the xUtils JSON content flag turned
		// off.
		request.setAsJsonContent(false);
		request.setBodyContent(JsonUtils.toJson(params));
		if (Build.VERSION.SDK_INT >= 14) {
			BaseHttpRequest.initXUtilHttpHeader(request);
			org.xutils.x.http().post(request, xCallBack);
		}else{
			initAjaxCallbackIfNeeded();
			try {
				BaseHttpRequest.initAfinalHttpHeader(mHttp);
				// The old-API path posts the map itself, not the JSON string built above.
				mHttp.postobject(postUrl, "", params, callBack);
			} catch (Exception e) {
				EventTracker.trackEvent(MyApplication.getInstance(),
						e.getMessage());
				e.printStackTrace();
				if (networkListener != null) {
					networkListener.onFailed(NETWORK_FAILED, null, "网络异常，请检查您的网络");
				}
			};
		}
		
	}

	@SuppressWarnings("unchecked")
	protected Class<T> getClassName() {
		// Needs a direct subclass with a concrete type argument. For example,
		// MapParamsRequest<String> yields String.class.
		Type type = getClass().getGenericSuperclass();
		return ((Class<T>) ((ParameterizedType) type).getActualTypeArguments()[0]);
	}
}
