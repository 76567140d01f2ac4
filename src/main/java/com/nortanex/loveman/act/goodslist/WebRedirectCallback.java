/*
 * Opens a returned page in the common web view screen after hiding the loading indicator, passing
 * the response's name as TITLE and its url as URL. A failed request hides the indicator and shows
 * the message as a toast instead. The success response must be a ProductListResultEntity, or the
 * cast fails.
 */
package com.nortanex.loveman.act.goodslist;

import android.content.Intent;

import com.nortanex.loveman.act.common.CommonWebviewActivity;
import com.nortanex.loveman.beans.ProductListResultEntity;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class WebRedirectCallback implements NetworkListener {

	final GoodsListActivity activity;

	WebRedirectCallback(GoodsListActivity activity) {
		this.activity = activity;
	}
	
	public void openWebPage(ProductListResultEntity response) {
		activity.hideLoading();
		Intent intent = new Intent(activity, CommonWebviewActivity.class);
		intent.putExtra("TITLE", response.getName());
		intent.putExtra("URL", response.getUrl());
		activity.startActivity(intent);
	}

	@Override
	public void onFailed(int code, HttpException error, String msg) {
		activity.hideLoading();
		activity.showToast(msg);
	}

	@Override
	public void onSuccess(Object response) {
		openWebPage((ProductListResultEntity) response);
	}
	
}
