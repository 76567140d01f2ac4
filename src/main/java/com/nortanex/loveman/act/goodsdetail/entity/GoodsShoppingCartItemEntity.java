/*
 * A single cart or purchase line holding quantity, prices, product and SKU ids, display text, and
 * selection and expiry flags. It is built either from product info plus a chosen SKU or from a SKU
 * alone. Both order requests read it: CreateOrderRequestItem sends realPrice and
 * GetOrderConfirmRequestItem sends skuRealPrice. Both constructors start those two prices at the
 * same SKU price, and only the setters can make them differ.
 */
package com.nortanex.loveman.act.goodsdetail.entity;

import com.nortanex.loveman.beans.ProductInfoItemEntity;

public class GoodsShoppingCartItemEntity {
	/**
	 * catId and userShoppingCartId have getters but no setters, and neither constructor sets them.
	 */
	private String catId;
	private long num;
	private String payWays;
	private int state;
	private boolean isExpire = false;
	private boolean isSel = false;
	private String productBaseId;
	private String productBaseInfoUrl;
	private String productBaseTitle;
	private long realAmount;
	private long realPrice;
	private String productSkuInfoId;
	private String skuCombineName;
	private String supplyInfoId;

	private String userShoppingCartId;

	/**
	 * Fills the SKU fields and the product fields together, gated on productInfo alone. When
	 * productInfo is null, every field keeps its Java default (num 0, prices 0, ids null, flags
	 * false). When it is non-null, skuInfo must also be non-null because it is read without a
	 * check.
	 */
	public GoodsShoppingCartItemEntity(ProductInfoItemEntity productInfo,
			GoodsSkuInfoItemEntity skuInfo) {
		if (productInfo != null) {
			num = skuInfo.getCount();
			realPrice = skuInfo.getPrice();
			// skuRealPrice starts equal to realPrice, so a SKU priced 1990 sets both to 1990.
			skuRealPrice=skuInfo.getPrice();
			productSkuInfoId = skuInfo.getProductSkuInfoId();
			// 以下商品本身信息。
			productBaseId = productInfo.getProductBaseId();
			supplyInfoId = productInfo.getSupplyInfoId();
			productBaseTitle = productInfo.getProductBaseTitle();
			productBaseInfoUrl = productInfo.getProductBaseInfoUrl();
			// getSkuCombineName turns each "|" into four spaces, so the name is stored in that
			// form.
			this.skuCombineName = skuInfo.getSkuCombineName();
			this.realAmount = skuInfo.getAmount();
		}
	}

	/**
	 * Builds an entry from a SKU alone and takes the product id from the SKU's productId. The
	 * supplier id, title, URL and amount stay null or 0, and a null argument leaves every field at
	 * its default.
	 */
	public GoodsShoppingCartItemEntity(GoodsSkuInfoItemEntity gsiie) {
		if (gsiie != null) {
			this.productBaseId = gsiie.getProductId();
			this.num = gsiie.getCount();
			this.realPrice = gsiie.getPrice();
			this.skuRealPrice=gsiie.getPrice();
			this.productSkuInfoId = gsiie.getProductSkuInfoId();
			this.skuCombineName = gsiie.getSkuCombineName();
		}
	}

	/**
	 * getAmount reads the same field as getRealAmount, and setAmount and setRealAmount also write
	 * that one field.
	 */
	public long getAmount() {
		return realAmount;
	}

	public String getCatId() {
		return catId;
	}

	public long getNum() {
		return num;
	}

	/**
	 * getPayWay and getPayWays both return payWays, and setPayWay is the only setter for it.
	 */
	public String getPayWay() {
		return payWays;
	}

	public String getPayWays() {
		return payWays;
	}

	public String getProductBaseId() {
		return productBaseId;
	}

	public String getProductBaseInfoUrl() {
		return productBaseInfoUrl;
	}

	public String getProductBaseTitle() {
		return productBaseTitle;
	}

	public String getProductSkuInfoId() {
		return productSkuInfoId;
	}

	public long getRealAmount() {
		return realAmount;
	}

	public long getRealPrice() {
		return realPrice;
	}

	public String getSkuCombineName() {
		return skuCombineName;
	}
	/**
	 * It is written only by the two constructors and setSkuRealPrice, so changing realPrice later
	 * leaves this value unchanged.
	 */
	private long skuRealPrice;
	public long getSkuRealPrice() {
		return skuRealPrice;
	}
	public int getState() {
		return state;
	}

	public String getSupplyInfoId() {
		return supplyInfoId;
	}

	public String getUserShoppingCartId() {
		return userShoppingCartId;
	}

	public boolean isExpire() {
		return isExpire;
	}

	public boolean isSel() {
		return isSel;
	}

	public void setAmount(long amount) {
		this.realAmount = amount;
	}

	public void setExpire(boolean isExpire) {
		this.isExpire = isExpire;
	}

	public void setNum(long num) {
		this.num = num;
	}

	public void setPayWay(String payWays) {
		this.payWays = payWays;
	}

	public void setProductBaseId(String productBaseId) {
		this.productBaseId = productBaseId;
	}

	public void setProductBaseInfoUrl(String productBaseInfoUrl) {
		this.productBaseInfoUrl = productBaseInfoUrl;
	}

	public void setProductBaseTitle(String productBaseTitle) {
		this.productBaseTitle = productBaseTitle;
	}

	public void setProductSkuInfoId(String productSkuInfoId) {
		this.productSkuInfoId = productSkuInfoId;
	}

	public void setRealAmount(long realAmount) {
		this.realAmount = realAmount;
	}

	public void setRealPrice(long realPrice) {
		this.realPrice = realPrice;
	}

	public void setSel(boolean isSel) {
		this.isSel = isSel;
	}

	public void setSkuCombineName(String skuCombineName) {
		this.skuCombineName = skuCombineName;
	}
	public void setSkuRealPrice(long skuRealPrice) {
		this.skuRealPrice = skuRealPrice;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setSupplyInfoId(String supplyInfoId) {
		this.supplyInfoId = supplyInfoId;
	}

}
