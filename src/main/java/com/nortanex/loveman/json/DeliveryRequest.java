/*
 * Sends requests to the delivery host, much like BaseHttpRequest. The subclass gives the method,
 * path and parameters, and getDataFromServer adds headers and sends the call. It uses xUtils on
 * API 14 and above, or a static FinalHttp below that. Replies go to DeliveryXUtilsCallBack or
 * DeliveryAjaxCallBack, which both receive this request, and getClassName reads the subclass's
 * type argument.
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
import net.tsz.afinal.http.AjaxParams;
import net.tsz.afinal.http.MXRequestParams;

/** 
 * 网络请求基类
 * 
 */

public abstract class DeliveryRequest<T> {
	/**
	 * 网络返回的code=200表示数据请求正常，不需要再判断msg
	 */
	private static final int HTTP_SUCCESS = 200;
	/**
	 * 网络异常
	 */
	public static final int NETWORK_FAILED = 1000;
	
	/**
	 * http请求的方法
	 */
	protected abstract DeliveryHttpMethod getHttpMethod();
	
	
	/**
	 * 业务url
	 */
	protected abstract String getBusinessUrl();
	
	/**
	 * 请求需要的参数
	 */
	protected abstract MXRequestParams getHttpParams();

	/**
	 * This callback is created on the first old-API call and reused afterwards.
	 */
	private AjaxCallBack<String> callBack = null;
	/**
	 * 网络数据回调
	 */
	DeliveryListener<T> networkListener = null;

	
	/**设置网络监听
	 * 
	 * @param networkListener
	 */
	public void setNetworkListener(DeliveryListener<T> networkListener) {
		this.networkListener = networkListener;
	}
	
	private static FinalHttp mHttp = new FinalHttp();

	/**
	 * 请求网络，然后返回结果
	 */
	public void getDataFromServer() {
		// The delivery host comes from BaseHttpRequest, and there is no switch to another host
		// here.
		String url = BaseHttpRequest.DEVILIVERY_BASE_URL;
		DeliveryXUtilsCallBack xCallBack = new DeliveryXUtilsCallBack(this);
		String sid = UserSession.getSid();
		if(getHttpMethod() == DeliveryHttpMethod.HttpMethodGet){
			String postUrl = url+getBusinessUrl();
			MXRequestParams params = getHttpParams();	
			params.setUri(postUrl);
			// 该接口不发送sid
			if(!postUrl.contains("/delivery/postDevliverInfo.html")){
				// Other GET paths get sid only when both the parameters and a session id exist.
				// The value is put directly into the parameters.
				if(params != null && sid != null){
					params.put("sid", sid);
				}
			}
			// On old APIs the GET goes through the shared FinalHttp, with AjaxParams built from
			// the parameters.
			if(Build.VERSION.SDK_INT>=14){
				params.setUri(postUrl);
				BaseHttpRequest.initXUtilHttpHeader(params);
				org.xutils.x.http().get(params, xCallBack);
			}else{
				initAjaxCallbackIfNeeded();
				BaseHttpRequest.initAfinalHttpHeader(mHttp);
				mHttp.get(postUrl, new AjaxParams(params), callBack);
			}	
		
		}else{
			String postUrl = url+getBusinessUrl();
			// POST adds no sid in this method. Both branches below take the same steps.
			if(postUrl.contains("/delivery/postDevliverInfo.html")){
				MXRequestParams params = getHttpParams();	
				params.setUri(postUrl);
				if(Build.VERSION.SDK_INT>=14){
					BaseHttpRequest.initXUtilHttpHeader(params);
					org.xutils.x.http().post(params, xCallBack);
				}else{
					initAjaxCallbackIfNeeded();
					// On old APIs the POST sends a string map copied from AjaxParams.
					HashMap<String, String> map = new HashMap<String, String>(new AjaxParams(params).getUrlParams());
					try {
						// Headers are set inside the try, so a failure while setting them is
						// reported like a failed post.
						BaseHttpRequest.initAfinalHttpHeader(mHttp);
						mHttp.post(postUrl,"", map, callBack);
					} catch (Exception e) {
						e.printStackTrace();
						EventTracker.trackEvent(MyApplication.getInstance(), e.getMessage());
						if(networkListener != null){
							networkListener.onFailed(NETWORK_FAILED, null, "网络异常，请检查您的网络");
						}
					}
				}
			}else{
				
				MXRequestParams params = getHttpParams();	
				params.setUri(postUrl);
				if(Build.VERSION.SDK_INT>=14){
					BaseHttpRequest.initXUtilHttpHeader(params);
					org.xutils.x.http().post(params, xCallBack);
				}else{
					initAjaxCallbackIfNeeded();
					HashMap<String, String> map = new HashMap<String, String>(new AjaxParams(params).getUrlParams());
					try {
						BaseHttpRequest.initAfinalHttpHeader(mHttp);
						mHttp.post(postUrl,"", map, callBack);
					} catch (Exception e) {
						e.printStackTrace();
						EventTracker.trackEvent(MyApplication.getInstance(), e.getMessage());
						if(networkListener != null){
							networkListener.onFailed(NETWORK_FAILED, null, "网络异常，请检查您的网络");
						}
					}
				}
			}
		
		}
		
	}
	
	/**
	 * Lazily builds the single afinal callback for this instance.
	 */
	private void initAjaxCallbackIfNeeded(){
		if(callBack == null){
			callBack =  new DeliveryAjaxCallBack(this);
		}
	}

	
	/**
	 * 获取Class文件，用于解析
	 */
	@SuppressWarnings("unchecked")
	protected Class<T> getClassName(){
		// Requires a direct subclass with a concrete type argument. For example,
		// DeliveryRequest<String> yields String.class.
		Type type=getClass().getGenericSuperclass();
		return ((Class<T>) ((ParameterizedType)type).getActualTypeArguments()[0]);
	}
}
