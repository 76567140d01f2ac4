/*
 * Builds a POST for the first page of albums, ten per page, parsed into AlbumDataEntity.
 * setWithUser switches both the service path and whether the current session's user id is sent.
 */
package com.nortanex.loveman.act.song;

import com.nortanex.loveman.act.song.entity.AlbumDataEntity;
import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;
import com.nortanex.loveman.util.UserSession;

import net.tsz.afinal.http.MXRequestParams;

public class AlbumListRequest extends BaseHttpRequest<AlbumDataEntity> {

	/**
	 * Defaults to false, which selects m_13 and sends no userInfoId.
	 */
	private boolean withUser = false;
	
	public void setWithUser(boolean withUser) {
		this.withUser = withUser;
	}
	
	@Override
	protected String getBusinessUrl() {
		return withUser ? "/veb-server/m_14.service" : "/veb-server/m_13.service";
	}

	@Override
	protected HttpMethod getHttpMethod() {
		return HttpMethod.HttpMethodPost;
	}

	@Override
	protected MXRequestParams getHttpParams() {
		MXRequestParams params = new MXRequestParams();
		// The page is fixed at 0 and the size at 10, so only the first ten albums are requested.
		params.addBodyParameter("curPage", String.valueOf(0));
		params.addBodyParameter("pageSize", String.valueOf(10));
		if (withUser) {
			// Read from UserSession each time the parameters are built.
			params.addBodyParameter("userInfoId", UserSession.getUserInfoId());
		}
		return params;
	}

	@Override
	protected boolean isBusinessBaseUrl() {
		return true;
	}
}
