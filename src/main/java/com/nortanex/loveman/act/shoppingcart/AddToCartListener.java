/*
 * Receives the response to the one-unit increase sent by increaseQuantity; both callbacks are
 * empty, so neither success nor failure changes the cart screen.
 */
package com.nortanex.loveman.act.shoppingcart;

import com.nortanex.loveman.json.DataListener;

import net.tsz.afinal.exception.HttpException;

class AddToCartListener implements DataListener<String> {
	final MainShoppingCartFragment fragment;

	AddToCartListener(MainShoppingCartFragment fragment) {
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
