/*
 * Posts a single file to the user service's upload path and expects an UploadPicEntity describing
 * the result. The file given to setFile is added to the form under "file" only when the parameters
 * are built, so it must be set before the request is sent.
 */
package com.nortanex.loveman.act.login;

import com.nortanex.loveman.beans.UploadPicEntity;
import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import java.io.File;

import net.tsz.afinal.http.MXRequestParams;

public class UploadPicRequest extends BaseHttpRequest<UploadPicEntity> {

	private File file = null;

	public void setFile(File file) {
		this.file = file;
	}

	@Override
	protected String getBusinessUrl() {
		return "/veb-user/u_9.service";
	}

	@Override
	protected HttpMethod getHttpMethod() {
		return HttpMethod.HttpMethodPost;
	}

	@Override
	protected MXRequestParams getHttpParams() {
		MXRequestParams params = new MXRequestParams();
		params.put("file", file);
		return params;
	}

	@Override
	protected boolean isBusinessBaseUrl() {
		return false;
	}

}
