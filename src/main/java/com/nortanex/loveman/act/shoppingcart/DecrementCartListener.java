/*
 * Receives the response to the one-unit decrease sent by decreaseQuantity; both callbacks are
 * empty, so the result never changes the cart screen.
 */
package com.nortanex.loveman.act.shoppingcart;

import com.nortanex.loveman.json.DataListener;

import net.tsz.afinal.exception.HttpException;

class DecrementCartListener implements DataListener<String> {
	final MainShoppingCartFragment fragment;

	DecrementCartListener(MainShoppingCartFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(String userInfoId) {
		// 不需要处理结果
	}

	@Override
	public void onFailed(int errorNo, HttpException e, String strMsg) {

	}
}
