package com.nortanex.loveman.act.song;

import com.nortanex.loveman.act.pay.entity.WeChatPayResultEntity;
import com.nortanex.loveman.json.NetworkListener;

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
        com.d.a.b.g.a_2 req = new com.d.a.b.g.a_2();
        req.c = result.getAppid();
        req.d = result.getPartnerid();
        req.e = result.getPrepayid();
        req.f = result.getNoncestr();
        req.g = result.getTimestamp();
        req.h = result.getPackageStr();
        req.i = result.getSign();
        // 记录订单ID
        activity.albumId = result.getOrderId();
        boolean isSuc = activity.wxApi.a(req);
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
