/*
 * Places a gold recharge order for WeChat Pay by POSTing the chosen package's paraCode, and parses
 * the reply as the WeChatPayResultEntity that WeChatPayListener turns into a PayReq.
 */
package com.nortanex.loveman.act.gold;

import com.nortanex.loveman.act.pay.entity.WeChatPayResultEntity;
import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

/**
 * 金币充值下单（微信支付）
 */
public class WeChatRechargeRequest extends BaseHttpRequest<WeChatPayResultEntity> {

	private String paraCode;

	/**
	 * RechargeItemClickListener sets this from the chosen package before calling
	 * getDataFromServer.
	 */
	public void setParaCode(String paraCode) {
		this.paraCode = paraCode;
	}

	@Override
	protected String getBusinessUrl() {
		return "/veb-server/g_7.service";
	}

	@Override
	protected HttpMethod getHttpMethod() {
		return HttpMethod.HttpMethodPost;
	}

	@Override
	protected MXRequestParams getHttpParams() {
		MXRequestParams params = new MXRequestParams();
		params.addBodyParameter("paraCode", paraCode);
		return params;
	}

	@Override
	protected boolean isBusinessBaseUrl() {
		return true;
	}
}
