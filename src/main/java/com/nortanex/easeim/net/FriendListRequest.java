/*
 * Builds the POST for the friend list. It sends only the current user's id, and its result type is
 * FriendsResultEntity, which ContactManager copies into its cache.
 */
package com.nortanex.easeim.net;

import com.nortanex.easeim.ui.net.entity.FriendsResultEntity;
import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;
import com.nortanex.loveman.util.UserSession;

import net.tsz.afinal.http.MXRequestParams;

/**
 * 好友列表
 */
public class FriendListRequest extends BaseHttpRequest<FriendsResultEntity> {

	@Override
	protected String getBusinessUrl() {
		return "/veb-server/im_3.service";
	}

	@Override
	protected HttpMethod getHttpMethod() {
		return HttpMethod.HttpMethodPost;
	}

	@Override
	protected MXRequestParams getHttpParams() {
		MXRequestParams params = new MXRequestParams();
		params.addBodyParameter("userInfoId", UserSession.getUserInfoId());
		return params;
	}

	@Override
	protected boolean isBusinessBaseUrl() {
		return true;
	}
}
