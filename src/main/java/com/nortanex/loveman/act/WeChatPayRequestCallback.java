/*
 * Turns the server's WeChat prepay reply into a PayReq and sends it through the activity's wxApi.
 * The reply fields are copied one to one into the request. This class only launches the payment
 * and never sees its outcome. If sending fails, or the server request itself fails, the pay-failed
 * screen opens.
 */
package com.nortanex.loveman.act;

import com.nortanex.loveman.act.pay.entity.WeChatPayResultEntity;
import com.nortanex.loveman.json.NetworkListener;
import com.tencent.mm.opensdk.modelpay.PayReq;

import net.tsz.afinal.exception.HttpException;

class WeChatPayRequestCallback
    implements NetworkListener
{

    final MyOrderActivity activity;

    WeChatPayRequestCallback(MyOrderActivity activity)
    {
        this.activity = activity;
    }

    public void onWeChatPayInfoLoaded(WeChatPayResultEntity wechatpayresultentity)
    {
        activity.hideLoading();
        PayReq request = new PayReq();
        // The sign is taken from the server as is, so the other six values must be sent exactly as
        // received for the signature to match.
        request.appId = wechatpayresultentity.getAppid();
        request.partnerId = wechatpayresultentity.getPartnerid();
        request.prepayId = wechatpayresultentity.getPrepayid();
        request.nonceStr = wechatpayresultentity.getNoncestr();
        request.timeStamp = wechatpayresultentity.getTimestamp();
        request.packageValue = wechatpayresultentity.getPackageStr();
        request.sign = wechatpayresultentity.getSign();
        // sendReq returns false when the request could not be handed to WeChat, and that case is
        // treated as a failed payment.
        if(!activity.wxApi.sendReq(request))
        {
            activity.hideLoading();
            activity.showToast("\u8BF7\u4E0B\u8F7D\u6700\u65B0\u7248\u672C\u5FAE\u4FE1\u6216\u6253\u5F00\u5FAE\u4FE1\u540E\u518D\u5C1D\u8BD5\u652F\u4ED8");
            activity.openPayFailed();
        }
    }

    @Override
    public void onFailed(int i, HttpException httpexception, String s)
    {
        activity.hideLoading();
        activity.showToast(s);
        activity.openPayFailed();
    }

    @Override
    public void onSuccess(Object obj)
    {
        // The cast assumes the request yields a WeChatPayResultEntity; any other type throws
        // ClassCastException.
        onWeChatPayInfoLoaded((WeChatPayResultEntity)obj);
    }
}
