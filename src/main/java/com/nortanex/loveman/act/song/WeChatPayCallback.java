/*
 * Turns the server's WeChat prepay response into a PayReq and sends it through the activity's
 * WeChat API object, after recording the order ID. If WeChat does not accept the request, it shows
 * a hint to update or open WeChat. Network failures show the server message.
 */
package com.nortanex.loveman.act.song;

import com.nortanex.loveman.act.pay.entity.WeChatPayResultEntity;
import com.nortanex.loveman.json.NetworkListener;
import com.tencent.mm.opensdk.modelpay.PayReq;

import net.tsz.afinal.exception.HttpException;

/**
 * 解析微信支付
 */
class WeChatPayCallback implements NetworkListener<WeChatPayResultEntity> {
    final SongAlbumActivity activity;

    WeChatPayCallback(SongAlbumActivity activity) {
        this.activity = activity;
    }

    /**
     * 得到微信支付的结果
     */
    public void handleWeChatPayResult(WeChatPayResultEntity result) {
        activity.hideLoading();
        // 启动微信支付
        PayReq req = new PayReq();
        // Each PayReq field is copied one to one from the response, so result must be non-null.
        req.appId = result.getAppid();
        req.partnerId = result.getPartnerid();
        req.prepayId = result.getPrepayid();
        req.nonceStr = result.getNoncestr();
        req.timeStamp = result.getTimestamp();
        req.packageValue = result.getPackageStr();
        req.sign = result.getSign();
        // 记录订单ID
        activity.albumId = result.getOrderId();
        // sendReq's boolean says only whether the request was handed to WeChat, not whether the
        // payment succeeded.
        boolean isSuc = activity.wxApi.sendReq(req);
        if (!isSuc) {
            activity.hideLoading();
            activity.showToast("请下载最新版本微信或打开微信后再尝试支付");
        }
    }

    @Override
    public void onSuccess(WeChatPayResultEntity obj) {
        handleWeChatPayResult(obj);
    }

    @Override
    public void onFailed(int errorNo, HttpException exception, String msg) {
        activity.hideLoading();
        activity.showToast(msg);

    }
}
