/*
 * Builds the POST that fetches one exchangeable product's detail, sending productId, productType
 * and logId as form body fields; ProductDetailListener fills the detail screen from the
 * GoldProductDetailResultEntity it returns. The setters only store values, so all three must be
 * set before getHttpParams builds the body.
 */
package com.nortanex.loveman.act.gold;

import com.nortanex.loveman.act.gold.entity.GoldProductDetailResultEntity;
import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

/**
 * 兑换商品详情
 */
public class GoodsDetailRequest extends BaseHttpRequest<GoldProductDetailResultEntity> {

	private String productId;

	private int productType;

	private String logId;

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setProductType(int productType) {
		this.productType = productType;
	}

	public void setLogId(String logId) {
		this.logId = logId;
	}

	@Override
	protected String getBusinessUrl() {
		return "/veb-server/g_5.service";
	}

	@Override
	protected HttpMethod getHttpMethod() {
		return HttpMethod.HttpMethodPost;
	}

	@Override
	protected MXRequestParams getHttpParams() {
		MXRequestParams params = new MXRequestParams();
		params.addBodyParameter("productId", productId);
		// productType is an int that defaults to 0, so an unset type is sent as the text "0".
		params.addBodyParameter("productType", String.valueOf(productType));
		params.addBodyParameter("logId", logId);
		return params;
	}

	@Override
	protected boolean isBusinessBaseUrl() {
		return true;
	}
}
