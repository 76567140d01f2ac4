/*
 * Builds a POST for the first ten albums tied to the current session's user, parsed into
 * AlbumDataEntity. It sends the same path and parameters as AlbumListRequest with withUser set to
 * true.
 */
package com.nortanex.loveman.act.song;

import com.nortanex.loveman.act.song.entity.AlbumDataEntity;
import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;
import com.nortanex.loveman.util.UserSession;

import net.tsz.afinal.http.MXRequestParams;

public class UserAlbumListRequest extends BaseHttpRequest<AlbumDataEntity> {

	@Override
	protected String getBusinessUrl() {
		return "/veb-server/m_14.service";
	}

	@Override
	protected HttpMethod getHttpMethod() {
		return HttpMethod.HttpMethodPost;
	}

	@Override
	protected MXRequestParams getHttpParams() {
		MXRequestParams params = new MXRequestParams();
		params.addBodyParameter("curPage", String.valueOf(0));
		params.addBodyParameter("pageSize", String.valueOf(10));
		// Read from UserSession each time the parameters are built, not captured when the request
		// is created.
		params.addBodyParameter("userInfoId", UserSession.getUserInfoId());
		return params;
	}

	@Override
	protected boolean isBusinessBaseUrl() {
		return true;
	}
}
