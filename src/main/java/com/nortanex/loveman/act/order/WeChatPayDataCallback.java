/*
 * Turns the server's WeChat prepay reply into a PayReq and hands it to the activity's wxApi. If
 * the server call fails or wxApi refuses the request, it shows a message and opens the pay-failed
 * screen.
 */
package com.nortanex.loveman.act.order;

import com.nortanex.loveman.act.pay.entity.WeChatPayResultEntity;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class WeChatPayDataCallback implements NetworkListener
{
	final OrderDetailActivity activity;

	WeChatPayDataCallback(OrderDetailActivity activity)
	{
		this.activity = activity;
	}
	
	public void onWeChatPayInfo(WeChatPayResultEntity result)
	{
		this.activity.hideLoading();
		com.tencent.mm.opensdk.modelpay.PayReq request = new com.tencent.mm.opensdk.modelpay.PayReq();
		// The signature comes from the server and is not recomputed here, so every field must be
		// sent as received.
		request.appId = result.getAppid();
		request.partnerId = result.getPartnerid();
		request.prepayId = result.getPrepayid();
		request.nonceStr = result.getNoncestr();
		request.timeStamp = result.getTimestamp();
		request.packageValue = result.getPackageStr();
		request.sign = result.getSign();
		// The request could not be handed over to WeChat
		if (!this.activity.wxApi.sendReq(request))
		{
			// A false return from sendReq is treated at once as a failed payment.
			this.activity.hideLoading();
			this.activity.showToast("请下载最新版本微信或打开微信后再尝试支付");
			this.activity.openPayFailed();
		}
	}

	@Override
	public void onFailed(int errorCode, HttpException error, String errorMsg)
	{
		this.activity.hideLoading();
		this.activity.showToast(errorMsg);
		this.activity.openPayFailed();
	}

	@Override
	public void onSuccess(Object obj)
	{
		onWeChatPayInfo((WeChatPayResultEntity) obj);
	}
}
