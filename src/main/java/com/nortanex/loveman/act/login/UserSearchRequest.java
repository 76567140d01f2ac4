/*
 * Builds a GET query to the user service that filters users by account, sex orientation, age,
 * marital state, province, city and a private password, with the reply kept as a String. Every
 * criterion is optional. The setters only store values, and getHttpParams adds a query field for
 * each one that is non-null. A request with nothing set therefore sends no filters at all.
 */
package com.nortanex.loveman.act.login;

import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

public class UserSearchRequest extends BaseHttpRequest<String> {

	private String account;
	private String sexOrientation;
	private String age;
	private String marryState;
	private String locationProvince;
	private String locationCity;
	/**
	 * This value is sent exactly as given, unlike the registration password, which is hashed
	 * before sending.
	 */
	private String privatePwd;

	public void setAccount(String account) {
		this.account = account;
	}

	public void setSexOrientation(String sexOrientation) {
		this.sexOrientation = sexOrientation;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public void setMarryState(String marryState) {
		this.marryState = marryState;
	}

	public void setLocationProvince(String locationProvince) {
		this.locationProvince = locationProvince;
	}

	public void setLocationCity(String locationCity) {
		this.locationCity = locationCity;
	}

	public void setPrivatePwd(String privatePwd) {
		this.privatePwd = privatePwd;
	}

	@Override
	protected String getBusinessUrl() {
		return "/veb-user/u_4.service";
	}

	@Override
	protected HttpMethod getHttpMethod() {
		return HttpMethod.HttpMethodGet;
	}

	@Override
	protected MXRequestParams getHttpParams() {
		MXRequestParams params = new MXRequestParams();
		// An empty string still counts as set and is sent; only null leaves a field out of the
		// query.
		if (account != null) {
			params.put("userAccount", account);
		}
		if (sexOrientation != null) {
			params.put("sexOrientation", sexOrientation);
		}
		if (age != null) {
			params.put("age", age);
		}
		if (marryState != null) {
			params.put("marryState", marryState);
		}
		if (locationProvince != null) {
			params.put("locationProvince", locationProvince);
		}
		if (locationCity != null) {
			params.put("locationCity", locationCity);
		}
		if (privatePwd != null) {
			params.put("privatePwd", privatePwd);
		}
		return params;
	}

	@Override
	protected boolean isBusinessBaseUrl() {
		return false;
	}

}
