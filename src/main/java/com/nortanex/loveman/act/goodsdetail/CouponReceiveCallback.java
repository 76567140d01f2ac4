/*
 * Handles the reply to the coupon request that GoodsDetailActionHandler sends. On either outcome
 * it first hides the fragment's loading indicator. It then shows a success toast or the server's
 * error message.
 */
package com.nortanex.loveman.act.goodsdetail;

import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class CouponReceiveCallback implements NetworkListener {

    final GoodsDetailActionHandler handler;

    CouponReceiveCallback(GoodsDetailActionHandler handler) {
        this.handler = handler;
    }

    public void onCouponReceived(String response) {
        handler.fragment.hideLoading();
        handler.fragment.showToast("优惠券领取成功");
    }

    @Override
    public void onFailed(int statusCode, HttpException e, String errorMsg) {
        handler.fragment.hideLoading();
        handler.fragment.showToast(errorMsg);
    }

    @Override
    public void onSuccess(Object data) {
        // onSuccess expects a String, and any other type throws ClassCastException before loading
        // is hidden.
        String response = (String) data;
        onCouponReceived(response);
    }
}
