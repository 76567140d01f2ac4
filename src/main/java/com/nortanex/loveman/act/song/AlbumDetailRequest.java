/*
 * Builds a POST to the business base URL that fetches one album's detail for a user, parsed into
 * AlbumDetailDataEntity. Callers set the album id, the user id and the endpoint choice through the
 * setters, because getHttpParams reads the fields as they stand when it runs.
 */
package com.nortanex.loveman.act.song;

import com.nortanex.loveman.act.song.entity.AlbumDetailDataEntity;
import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

public class AlbumDetailRequest extends
		BaseHttpRequest<AlbumDetailDataEntity> {
	private String albumId;
	private String userInfoId;
	/**
	 * Picks which of the two service paths getBusinessUrl returns; false, the default, selects
	 * m_15.
	 */
	private boolean useAlternateUrl;
	
	public void setUserInfoId(String id) {
		this.userInfoId = id;
	}
	
	public void setUseAlternateUrl(boolean alternate) {
		this.useAlternateUrl = alternate;
	}
	
	public void setAlbumId(String id) {
		this.albumId = id;
	}

	@Override
	protected String getBusinessUrl() {
		return useAlternateUrl ?  "/veb-server/m_17.service" : "/veb-server/m_15.service";
	}

	@Override
	protected HttpMethod getHttpMethod() {
		return HttpMethod.HttpMethodPost;
	}

	@Override
	protected MXRequestParams getHttpParams() {
		MXRequestParams params = new MXRequestParams();
		// If the setters were not called, the ids go to addBodyParameter as null.
		params.addBodyParameter("userInfoId", userInfoId);
		params.addBodyParameter("albumId", albumId);
		return params;
	}

	@Override
	protected boolean isBusinessBaseUrl() {
		return true;
	}
}
