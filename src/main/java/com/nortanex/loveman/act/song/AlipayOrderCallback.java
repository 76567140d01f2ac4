/*
 * Handles the server's Alipay order response. It ends the loading state, stores the returned order
 * ID in the activity and hands the request string to the activity to run in the background.
 * Failures show the server message.
 */
package com.nortanex.loveman.act.song;

import com.nortanex.loveman.act.goodsdetail.entity.AlipayResultEntity;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

/**
 * 阿里支付
 */
class AlipayOrderCallback implements NetworkListener<AlipayResultEntity> {
    final SongAlbumActivity activity;

    AlipayOrderCallback(SongAlbumActivity activity) {
        this.activity = activity;
    }

    /**
     * 支付宝支付
     */
    public void handleAlipayResult(AlipayResultEntity result) {
        activity.hideLoading();
        // 记录订单ID
        activity.albumId = result.getOrderId();

        // result must be non-null here. The order ID is stored before payment starts, so it is
        // already set when the payment result comes back.
        activity.runInBackground(result.reqStr);
    }

    @Override
    public void onSuccess(AlipayResultEntity obj) {
        handleAlipayResult(obj);
    }

    @Override
    public void onFailed(int errorNo, HttpException exception, String msg) {
        activity.hideLoading();
        activity.showToast(msg);
    }
}
