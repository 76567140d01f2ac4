/*
 * Builds the parameter map for placing an order, with the reply typed as CheckGoodsResultEntity.
 * Callers fill the fields through the setters. getHttpParams then turns each cart item into a
 * CreateOrderRequestItem, which also copies this request's payType. It then adds device, price,
 * address, payment and imsi entries, plus user, remark and coupon entries when those are set.
 */
package com.nortanex.loveman.act.goodsdetail.entity;

import com.nortanex.loveman.json.MapParamsRequest;

import java.util.HashMap;

public class CreateOrderRequest extends MapParamsRequest<CheckGoodsResultEntity> {
	private AddressInfo addressInfo = null;
	private String couponId;
	private String deviceId;
	private String imsi;
	private GoodsShoppingCartItemEntity[] items = null;
	private boolean isShoppingCart = false;
	/**
	 * Package-private so each CreateOrderRequestItem can read it directly. If it is still null
	 * when getHttpParams runs, every item gets a null payWay and the top-level "payWay" entry
	 * becomes the text "null".
	 */
	String payType;

	private String remark;
	private String totalPrice;
	private String userInfoId;

	@Override
	protected String getBusinessUrl() {
		return "/veb-server/o_6.service";
	}

	@Override
	protected HashMap<String, Object> getHttpParams() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		// items must be set before this call because its length sizes dataList. An empty array
		// gives an empty dataList.
		CreateOrderRequestItem[] dataList = new CreateOrderRequestItem[items.length];
		for (int i = 0; i < items.length; i++) {
			dataList[i] = new CreateOrderRequestItem(this, items[i]);
		}
		params.put("dataList", dataList);
		params.put("deviceNo", this.deviceId);
		params.put("totalPrice", this.totalPrice);
		// userInfoId, remarks and couponId are added only when non-null, whereas deviceNo,
		// totalPrice, userAddressInfo and imsi are put even when null.
		if (userInfoId != null) {
			params.put("userInfoId", userInfoId);
		}
		params.put("userAddressInfo", addressInfo);
		if (remark != null) {
			params.put("remarks", remark);
		}
		// The cart flag is sent as text: "1" for a shopping-cart order and "2" otherwise, which
		// includes the case where setShoppingCart was never called.
		if (isShoppingCart) {
			params.put("isShoppingCar", "1");
		} else {
			params.put("isShoppingCar", "2");
		}
		params.put("payWay", String.valueOf(payType));

		if (couponId != null) {
			params.put("couponId", couponId);
		}
		params.put("imsi", imsi);
		return params;
	}

	@Override
	protected boolean isBusinessBaseUrl() {
		return true;
	}

	public void setAddressInfo(AddressInfo addressInfo) {
		this.addressInfo = addressInfo;
	}

	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setImsi(String imsi) {
		this.imsi = imsi;
	}

	public void setItems(GoodsShoppingCartItemEntity[] items) {
		this.items = items;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setShoppingCart(boolean isShoppingCart) {
		this.isShoppingCart = isShoppingCart;
	}

	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}

	public void setUserInfoId(String userInfoId) {
		this.userInfoId = userInfoId;
	}



}
