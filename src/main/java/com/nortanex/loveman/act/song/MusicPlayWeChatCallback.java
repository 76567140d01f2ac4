/*
 * Turns the server's WeChat order into a payment for MusicPlayActivity. Each field of the result
 * is copied into a PayReq and the order id is kept in payId. The request is then sent through the
 * activity's wxApi, and a failed send or a network failure ends with a toast.
 */
package com.nortanex.loveman.act.song;

import com.nortanex.loveman.act.pay.entity.WeChatPayResultEntity;
import com.nortanex.loveman.json.NetworkListener;
import com.tencent.mm.opensdk.modelpay.PayReq;

import net.tsz.afinal.exception.HttpException;

class MusicPlayWeChatCallback implements NetworkListener<WeChatPayResultEntity> {

	final MusicPlayActivity activity;

	MusicPlayWeChatCallback(MusicPlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailed(int status, HttpException t, String message) {
		activity.hideLoading();
		activity.showToast(message);
	}

	public void onWeChatPayResult(WeChatPayResultEntity result) {
		activity.hideLoading();
		PayReq req = new PayReq();
		req.appId = result.getAppid();
		req.partnerId = result.getPartnerid();
		req.prepayId = result.getPrepayid();
		req.nonceStr = result.getNoncestr();
		req.timeStamp = result.getTimestamp();
		req.packageValue = result.getPackageStr();
		req.sign = result.getSign();
		// Stored before sendReq, so payId holds this order even when sending fails.
		activity.payId = result.getOrderId();
		// true only means the request was handed to WeChat; it carries no payment outcome.
		boolean isSuccess = activity.wxApi.sendReq(req);
		if (!isSuccess) {
			activity.hideLoading();
			activity.showToast("请下载最新版本微信或打开微信后再尝试支付");
		}
	}

	@Override
	public void onSuccess(WeChatPayResultEntity result) {
		onWeChatPayResult(result);
	}
}
