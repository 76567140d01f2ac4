package com.nortanex.loveman.act.song;

import com.nortanex.loveman.act.pay.entity.WeChatPayResultEntity;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class WeChatPayResponseCallback implements
		NetworkListener<WeChatPayResultEntity> {

	final SongListActivity activity;

	WeChatPayResponseCallback(SongListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailed(int status, HttpException t, String message) {
		activity.hideLoading();
		activity.showToast(message);
	}

	public void onWeChatPayResult(WeChatPayResultEntity result) {
		activity.hideLoading();

		com.d.a.b.g.a_2 req = new com.d.a.b.g.a_2();
		req.c = result.getAppid();
		req.d = result.getPartnerid();
		req.e = result.getPrepayid();
		req.f = result.getNoncestr();
		req.g = result.getTimestamp();
		req.h = result.getPackageStr();
		req.i = result.getSign();
		activity.albumId = result.getOrderId();
		boolean isSuccess = activity.wxApi.a(req);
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
