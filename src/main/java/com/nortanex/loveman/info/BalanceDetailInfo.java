/*
 * Serializable holder of a product total price and a transport fee, both kept as strings with no
 * parsing or arithmetic, read and written through plain getters and setters.
 */
package com.nortanex.loveman.info;

import java.io.Serializable;

public class BalanceDetailInfo implements Serializable {

	private static final long serialVersionUID = -4845095322310557725L;
	private String productTotalPrice;
	private String transportFee;

	public String getProductTotalPrice() {
		return productTotalPrice;
	}

	public String getTransportFee() {
		return transportFee;
	}

	public void setProductTotalPrice(String productTotalPrice) {
		this.productTotalPrice = productTotalPrice;
	}

	public void setTransportFee(String transportFee) {
		this.transportFee = transportFee;
	}

}
