/*
 * Ends a product exchange on GoodsProductDetailActivity: success returns RESULT_OK to the caller
 * and closes the screen; failure keeps it open and shows the server message. The reply body is not
 * read.
 */
package com.nortanex.loveman.act.gold;

import android.app.Activity;

import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class ExchangeResultListener implements NetworkListener<String> {
	final GoodsProductDetailActivity activity;

	ExchangeResultListener(GoodsProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {
		activity.hideLoading();
		activity.showToast("兑换成功");
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

	@Override
	public void onFailed(int failedCode, HttpException arg0, String msg) {
		activity.hideLoading();
		activity.showToast(msg);
	}
}
