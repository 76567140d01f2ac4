/*
 * Base for JSON API requests. A subclass supplies the method, path, parameters and host choice,
 * and getDataFromServer builds the URL, adds the session id and device headers, and sends the
 * call. On API 14 and above it goes through xUtils with a new XUtilsCallBack, which hands the
 * reply to dealWithSuccess or dealWithFailed. Below API 14 it goes through one static FinalHttp
 * and a BaseAjaxCallBack that parses the reply itself. Results reach networkListener, if set,
 * typed by the subclass's type argument.
 */
package com.nortanex.loveman.json;

import android.os.Build;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.nortanex.loveman.MyApplication;
import com.nortanex.loveman.NetworkType;
import com.nortanex.loveman.util.EventTracker;
import com.nortanex.loveman.util.UserSession;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;
import net.tsz.afinal.http.MXRequestParams;

import org.xutils.http.RequestParams;

/**
 * 网络请求基类
 * 
 */

public abstract class BaseHttpRequest<T> {
	/**
	 * 网络返回的code=200表示数据请求正常，不需要再判断msg
	 */
	private static final int HTTP_SUCCESS = 200;
	/**
	 * 网络异常
	 */
	public static final int NETWORK_FAILED = 1000;

	/**
	 * 网络请求的服务器地址
	 */
	public static String NETWORK_BASE_URL = "http://api.appserver.example";
	public static String BUSINESS_BASE_URL = "http://server.appserver.example";
	public static String DEVILIVERY_BASE_URL = "http://delivery.appserver.example";
	
	/**
	 * http请求的方法
	 */
	protected abstract HttpMethod getHttpMethod();

	/**
	 * 业务url
	 */
	protected abstract String getBusinessUrl();

	/**
	 * 请求需要的参数
	 */
	protected abstract MXRequestParams getHttpParams();

	/**
	 * The afinal callback is built on the first old-API call and reused for every later call on
	 * this instance.
	 */
	private AjaxCallBack<String> callBack = null;
	/**
	 * 网络数据回调
	 */
	NetworkListener<T> networkListener = null;

	/**
	 * 设置网络监听
	 */
	public void setNetworkListener(NetworkListener<T> networkListener) {
		this.networkListener = networkListener;
	}

	/**
	 * One client serves every instance, and the header helpers add headers to it before each
	 * old-API call.
	 */
	private static FinalHttp mHttp = new FinalHttp();

	/**
	 * 请求网络，然后返回结果
	 */
	public void getDataFromServer() {
		// The subclass's path is appended to NETWORK_BASE_URL, or to BUSINESS_BASE_URL when
		// isBusinessBaseUrl returns true.
		String url = NETWORK_BASE_URL;
		if (isBusinessBaseUrl()) {
			url = BUSINESS_BASE_URL;
		}
		// The callback reads networkListener only when the reply arrives, so a listener set after
		// this call still receives it.
		XUtilsCallBack xCallBack = new XUtilsCallBack(this);
		
		String sid = UserSession.getSid();
		MXRequestParams params = getHttpParams();

		if (getHttpMethod() == HttpMethod.HttpMethodGet) {
			// GET adds sid only when both the parameters and a session id exist.
			if (params != null && sid != null) {
				params.addBodyParameter("sid", sid);
			}
			// API level 14 decides between the xUtils client and the afinal client.
			if (Build.VERSION.SDK_INT >= 14) {
				params.setUri(url + getBusinessUrl());
				BaseHttpRequest.initXUtilHttpHeader(params);
				org.xutils.x.http().get(params, xCallBack);
			}else{

				initAjaxCallbackIfNeeded();
				BaseHttpRequest.initAfinalHttpHeader(mHttp);
				mHttp.get(url + getBusinessUrl(), new AjaxParams(params), callBack);
			}
		} else {
			String postUrl = url + getBusinessUrl();
			params.setUri(postUrl);
			// This path always sends a sid field, with an empty string when there is no session.
			if (postUrl.contains("/veb-user/u_9.service")) {
				if (sid != null) {
					params.addBodyParameter("sid", sid);
				} else {
					params.addBodyParameter("sid", "");
				}
				if (Build.VERSION.SDK_INT >= 14) {
					initXUtilHttpHeader(params);
					org.xutils.x.http().post(params, xCallBack);
				}else {
					initAjaxCallbackIfNeeded();
					BaseHttpRequest.initAfinalHttpHeader(mHttp);
					mHttp.post(postUrl, new AjaxParams(params), callBack);
				}

			} else {
				if (params != null && sid != null) {
					params.addBodyParameter("sid", sid);
				} else if (postUrl.contains("s_1.service") || postUrl.contains("c_10.service")) {
					// 没有sid时，这两个接口以空JSON作为请求体
					params.setBodyContent("{}");
				}
				if (Build.VERSION.SDK_INT >= 14) {
					initXUtilHttpHeader(params);
					org.xutils.x.http().post(params, xCallBack);
				}else {
					initAjaxCallbackIfNeeded();
					BaseHttpRequest.initAfinalHttpHeader(mHttp);
					// On old APIs the POST sends a plain string map copied from AjaxParams.
					HashMap<String, String> map = new HashMap<String, String>(new AjaxParams(params).getUrlParams());
					try {
						mHttp.post(postUrl, "", map, callBack);
					} catch (Exception e) {
						e.printStackTrace();
						EventTracker.trackEvent(MyApplication.getInstance(),
								e.getMessage());
						dealWithFailed("网络异常，请检查您的网络");
					}
				}
			}

		}
	}
	protected abstract boolean isBusinessBaseUrl();
	private void initAjaxCallbackIfNeeded() {
		if (callBack == null) {
			callBack = new BaseAjaxCallBack(this);
		}
	}

	/**
	 * Reports NETWORK_FAILED with the given text, or with the default network message when the
	 * text is null. Without a listener it does nothing.
	 */
	final void dealWithFailed(String arg0) {
		if (networkListener != null) {
			if (arg0 == null) {
				arg0 = "网络异常，请检查您的网络";
			}
			networkListener.onFailed(NETWORK_FAILED, null, arg0);
		}
	}

	/**
	 * Parses replies from the xUtils path. If the code is not the string "200", msg (or a default)
	 * goes to onFailed. A reply that parses to null gets its own message.
	 */
	final void dealWithSuccess(String arg0) {
		EventTracker.trackEvent(MyApplication.getInstance(), "success");
		JSONObject object = JSONObject.parseObject(arg0);
		if (object != null) {
			Object resultCode = object.get("code");
			if (String.valueOf(HTTP_SUCCESS).equals(resultCode)) {
				Object jsonObject = object.get("body");
				String json = null;
				// Only object and array bodies are serialized back to text here. Any other body
				// leaves json null.
				if (jsonObject instanceof JSONObject) {
					JSONObject body = (JSONObject) jsonObject;
					json = body.toJSONString();
				} else if (jsonObject instanceof JSONArray) {
					JSONArray body = (JSONArray) jsonObject;
					json = body.toJSONString();
				}
				// String and Integer targets skip conversion and receive the raw body. For
				// example, a body of 5 reaches onSuccess as the parsed number.
				if (!getClassName().getSimpleName().toLowerCase()
						.equals("string")
						&& !getClassName().getSimpleName().toLowerCase()
								.equals("integer")) {
					jsonObject = JsonUtils.fromJson(json, getClassName());
				}
				if (networkListener != null) {
					networkListener.onSuccess((T) jsonObject);
				}
			} else {
				String msg = (String) object.get("msg");
				if (msg == null) {
					msg = "数据返回异常";
				}
				if (networkListener != null) {
					networkListener.onFailed(NETWORK_FAILED, null, msg);
				}
			}
		} else {
			if (networkListener != null) {
				networkListener.onFailed(NETWORK_FAILED, null, "返回数据异常");
			}
		}
	}

	/**
	 * Adds the device and session headers to an afinal client. userId, deviceId, imsi and channel
	 * are added only when they are non-null.
	 */
	public static void initAfinalHttpHeader(FinalHttp http) {
		if (http != null) {
			if (UserSession.getUserInfoId() != null) {
				http.addHeader("userId", UserSession.getUserInfoId());
			}
			String deviceId = MyApplication.getDeviceId2();
			if (deviceId != null) {
				http.addHeader("deviceId", deviceId);
			}
			String imsi = MyApplication.getImsi();
			if(imsi != null) {
				http.addHeader("imsi", imsi);
			}

			NetworkType type = MyApplication.getInstance()
					.getNetworkMonitor();
			// Network types map to 2G 1, 3G 2, 4G 3 and Wi-Fi 4. Any other type keeps the default
			// of 1.
			int netType = 1;
			if (NetworkType.NET_2G == type) {
				netType = 1;
			} else if (NetworkType.NET_3G == type) {
				netType = 2;
			} else if (NetworkType.NET_4G == type) {
				netType = 3;
			} else if (NetworkType.NET_WIFI == type) {
				netType = 4;
			}
			http.addHeader("netType", String.valueOf(netType));
			
			if (MyApplication.channelName !=null) {
				http.addHeader("channel", MyApplication.channelName);
			}
			
			MyApplication application = MyApplication.getInstance();
			if (application != null) {
				http.addHeader("verCode",
						String.valueOf(application.getVersionCode()));
			}

			http.addHeader("machine", Build.BRAND + Build.MODEL);
			http.addHeader("osVersion", Build.BRAND + Build.VERSION.RELEASE);
		}
	}

	/**
	 * Adds the same headers as initAfinalHttpHeader, but to xUtils request parameters. Keep the
	 * two methods in step.
	 */
	public static void initXUtilHttpHeader(RequestParams http) {
		if (http != null) {
			if (UserSession.getUserInfoId() != null) {
				http.addHeader("userId", UserSession.getUserInfoId());
			}
			String deviceId = MyApplication.getDeviceId2();
			if (deviceId != null) {
				http.addHeader("deviceId", deviceId);
			}
			String imsi = MyApplication.getImsi();
			if(imsi != null) {
				http.addHeader("imsi", imsi);
			}

			NetworkType type = MyApplication.getInstance()
					.getNetworkMonitor();
			int netType = 1;
			if (NetworkType.NET_2G == type) {
				netType = 1;
			} else if (NetworkType.NET_3G == type) {
				netType = 2;
			} else if (NetworkType.NET_4G == type) {
				netType = 3;
			} else if (NetworkType.NET_WIFI == type) {
				netType = 4;
			}
			http.addHeader("netType", String.valueOf(netType));

			if (MyApplication.channelName !=null) {
				http.addHeader("channel", MyApplication.channelName);
			}

			MyApplication application = MyApplication.getInstance();
			if (application != null) {
				http.addHeader("verCode",
						String.valueOf(application.getVersionCode()));
			}

			http.addHeader("machine", Build.BRAND + Build.MODEL);
			http.addHeader("osVersion", Build.BRAND + Build.VERSION.RELEASE);
		}
	}

	/**
	 * 获取Class文件，用于解析
	 */
	@SuppressWarnings("unchecked")
	protected Class<T> getClassName() {
		// The runtime class must extend BaseHttpRequest directly with a concrete type argument. A
		// subclass of BaseHttpRequest<String> returns String.class, whose lowercased simple name
		// matches the "string" check in dealWithSuccess.
		Type type = getClass().getGenericSuperclass();
		return ((Class<T>) ((ParameterizedType) type)
				.getActualTypeArguments()[0]);
	}
}
