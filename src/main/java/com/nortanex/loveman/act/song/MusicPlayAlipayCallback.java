/*
 * Handles the Alipay order response for MusicPlayActivity. On success it hides loading, stores the
 * order id in payId and passes the order string to runInBackground to start payment. On failure it
 * hides loading and shows the message as a toast.
 */
package com.nortanex.loveman.act.song;

import com.nortanex.loveman.act.goodsdetail.entity.AlipayResultEntity;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class MusicPlayAlipayCallback implements NetworkListener<AlipayResultEntity> {

	final MusicPlayActivity activity;

	MusicPlayAlipayCallback(MusicPlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailed(int status, HttpException t, String message) {
		activity.hideLoading();
		activity.showToast(message);
	}

	public void onAlipayResult(AlipayResultEntity result) {
		activity.hideLoading();
		// Set before runInBackground starts payment, so payId already names this order when the
		// result arrives.
		activity.payId = result.getOrderId();
		activity.runInBackground(result.reqStr);
	}

	@Override
	public void onSuccess(AlipayResultEntity result) {
		onAlipayResult(result);
	}
}
