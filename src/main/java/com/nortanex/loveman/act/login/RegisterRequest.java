/*
 * Builds the POST request that registers an account with the user service and expects a
 * UserInfoEntity back. Callers fill the fields through the setters before sending. getHttpParams
 * then reads all of them in one pass. It sends the account, hashed password, sex, head image URL
 * and nickname every time, and adds the device number, IMSI and user id only when each was set.
 */
package com.nortanex.loveman.act.login;

import com.nortanex.loveman.beans.UserInfoEntity;
import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;
import com.nortanex.loveman.util.Md5Util;

import net.tsz.afinal.http.MXRequestParams;

public class RegisterRequest extends BaseHttpRequest<UserInfoEntity> {

	private String userInfoId;
	private String account;
	private String password;
	private String sex;
	private String headUrl;
	private String nickname;
	
	private String deviceNo;

	private String imsi;

	public void setDeviceNo(String deviceNo) {
		this.deviceNo = deviceNo;
	}

	public void setImsi(String imsi) {
		this.imsi = imsi;
	}

	public void setUserInfoId(String userInfoId) {
		this.userInfoId = userInfoId;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}

	@Override
	protected String getBusinessUrl() {
		return "/veb-user/u_2.service";
	}

	@Override
	protected HttpMethod getHttpMethod() {
		return HttpMethod.HttpMethodPost;
	}

	@Override
	protected MXRequestParams getHttpParams() {
		MXRequestParams params = new MXRequestParams();
		params.put("userAccount", this.account);
		// The password goes out only as its MD5 digest, computed here at send time, so setPassword
		// takes the plain text.
		params.put("userPwd", Md5Util.md5(this.password));
		params.put("userSex", this.sex);
		params.put("headSmallUrl", this.headUrl);
		params.put("nickname", this.nickname);
		// Optional fields left unset are dropped from the form rather than sent as empty values.
		// Only null counts as unset.
		if(this.deviceNo != null)
		{
			params.put("deviceNo", this.deviceNo);
		}
		if(this.imsi != null){
			params.put("imsi", this.imsi);
		}
		if (userInfoId != null) {
			params.put("userInfoId", userInfoId);
		}
		return params;
	}

	@Override
	protected boolean isBusinessBaseUrl() {
		return false;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

}
