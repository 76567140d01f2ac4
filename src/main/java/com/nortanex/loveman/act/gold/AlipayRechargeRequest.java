/*
 * Describes a POST to a business path that creates a recharge order, with the chosen option code
 * as the only body field; the reply is typed as AlipayResultEntity.
 */
package com.nortanex.loveman.act.gold;

import com.nortanex.loveman.act.goodsdetail.entity.AlipayResultEntity;
import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

/**
 * 金币充值下单（支付宝）
 */
public class AlipayRechargeRequest extends BaseHttpRequest<AlipayResultEntity> {

	private String paraCode;

	public void setParaCode(String paraCode) {
		this.paraCode = paraCode;
	}

	@Override
	protected String getBusinessUrl() {
		return "/veb-server/g_8.service";
	}

	@Override
	protected HttpMethod getHttpMethod() {
		return HttpMethod.HttpMethodPost;
	}

	@Override
	protected MXRequestParams getHttpParams() {
		MXRequestParams params = new MXRequestParams();
		// Sent as is; if setParaCode was never called the value is null.
		params.addBodyParameter("paraCode", paraCode);
		return params;
	}

	@Override
	protected boolean isBusinessBaseUrl() {
		return true;
	}
}
