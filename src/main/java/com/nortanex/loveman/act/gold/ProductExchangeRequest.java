/*
 * Builds the POST that exchanges gold for a product, sending the address, product id, consignee,
 * address id and product type as form body fields; the response is handled as a plain String. Each
 * setter only stores its value, so every field has to be set before getHttpParams builds the body.
 */
package com.nortanex.loveman.act.gold;

import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

/**
 * 用金币兑换商品
 */
public class ProductExchangeRequest extends BaseHttpRequest<String> {

	private String address;

	private String productId;

	private String consignee;

	private String addressId;

	private int productType;

	public void setAddress(String address) {
		this.address = address;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}

	public void setAddressId(String addressId) {
		this.addressId = addressId;
	}

	public void setProductType(int productType) {
		this.productType = productType;
	}

	@Override
	protected String getBusinessUrl() {
		return "/veb-server/g_6.service";
	}

	@Override
	protected HttpMethod getHttpMethod() {
		return HttpMethod.HttpMethodPost;
	}

	@Override
	protected MXRequestParams getHttpParams() {
		MXRequestParams params = new MXRequestParams();
		params.addBodyParameter("address", address);
		params.addBodyParameter("productId", productId);
		params.addBodyParameter("consignee", consignee);
		params.addBodyParameter("addressId", addressId);
		// The int productType is sent as text and defaults to "0" if it was never set.
		params.addBodyParameter("productType", String.valueOf(productType));
		return params;
	}

	@Override
	protected boolean isBusinessBaseUrl() {
		return true;
	}
}
