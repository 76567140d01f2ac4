/*
 * Maps WeChat payment result codes to actions. 0 submits the purchase for the current song's album
 * fee, each known error code shows its own toast, and any other code is ignored.
 */
package com.nortanex.loveman.act.song;

import com.nortanex.loveman.wxapi.WeChatPayResultListener;

/**
 * 微信支付结果回调
 */
class WxPayResultListener implements WeChatPayResultListener {
    final SongAlbumActivity activity;

    WxPayResultListener(SongAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPayResult(int code, String msg) {
        switch (code) {
            case 0:
                // Requires activity.currentSong to be non-null, as in the Alipay success path.
                activity.submitPurchase(activity.currentSong.getAlbumFee());
                break;
            case -2:
                activity.showToast("您取消了支付");
                break;
            case -5:
                activity.showToast("您当前的微信版本不支持支付");
                break;
            case -4:
                activity.showToast("授权失败");
                break;
            case -3:
                activity.showToast("发送失败");
                break;
            case -1:
                activity.showToast("请联系客服");
                break;

            default:
                break;
        }
    }
}
