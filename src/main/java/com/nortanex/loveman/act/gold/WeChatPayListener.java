/*
 * Turns the server's WeChat prepay response into a PayReq and hands it to the activity's WeChat
 * API to start payment; a failed request only hides loading and shows the server message.
 */
package com.nortanex.loveman.act.gold;

import com.nortanex.loveman.ThirdPartyConfig;
import com.nortanex.loveman.act.pay.entity.WeChatPayResultEntity;
import com.nortanex.loveman.json.NetworkListener;
import com.tencent.mm.opensdk.modelpay.PayReq;

import net.tsz.afinal.exception.HttpException;

class WeChatPayListener implements NetworkListener<WeChatPayResultEntity> {
	final RechargeGoldActivity activity;

	WeChatPayListener(RechargeGoldActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(WeChatPayResultEntity result) {
		activity.hideLoading();
		// Each PayReq field is copied one to one from the response; orderId is not used.
		PayReq req = new PayReq();
		req.appId = result.getAppid();
		req.partnerId = result.getPartnerid();
		req.prepayId = result.getPrepayid();
		req.nonceStr = result.getNoncestr();
		req.timeStamp = result.getTimestamp();
		req.packageValue = result.getPackageStr();
		req.sign = result.getSign();
		// A false return from sendReq is treated as WeChat not being installed and shows the
		// configured tip.
		if (!activity.wxApi.sendReq(req)) {
			activity.showToast(ThirdPartyConfig.WECHAT_NOT_INSTALLED_TIP);
		}
	}

	@Override
	public void onFailed(int failedCode, HttpException arg0, String msg) {
		activity.hideLoading();
		activity.showToast(msg);
	}
}
