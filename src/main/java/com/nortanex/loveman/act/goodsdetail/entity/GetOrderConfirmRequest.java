/*
 * Builds the parameter map for an order-confirmation query whose reply is a GetOrderConfirmResult.
 * Each cart item becomes a GetOrderConfirmRequestItem. The map carries the user id, that list, a
 * province code and, when set, a coupon id.
 */
package com.nortanex.loveman.act.goodsdetail.entity;

import com.nortanex.loveman.json.MapParamsRequest;

import java.util.HashMap;

public class GetOrderConfirmRequest extends MapParamsRequest<GetOrderConfirmResult> {
	private String couponId;
	private GoodsShoppingCartItemEntity[] items = null;
	private String provinceCode;
	private String userId = null;

	@Override
	protected String getBusinessUrl() {
		return "/veb-server/o_5.service";
	}

	@Override
	protected HashMap<String, Object> getHttpParams() {
		HashMap<String, Object> params = new HashMap<String, Object>();

		// items must be set before this call because its length sizes dataList.
		GetOrderConfirmRequestItem[] dataList = new GetOrderConfirmRequestItem[items.length];
		for (int i = 0; i < items.length; i++) {
			dataList[i] = new GetOrderConfirmRequestItem(items[i]);
		}
		// userInfoId is put even when userId is null.
		params.put("userInfoId", userId);
		params.put("dataList", dataList);
		// A missing province code is sent as an empty string rather than left out, while a null
		// couponId is omitted entirely.
		if (provinceCode != null) {
			params.put("provinceCode", provinceCode);
		} else {
			params.put("provinceCode", "");
		}
		if (couponId != null) {
			params.put("couponId", couponId);
		}

		return params;
	}

	@Override
	protected boolean isBusinessBaseUrl() {
		return true;
	}

	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}

	public void setItems(GoodsShoppingCartItemEntity[] items) {
		this.items = items;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
