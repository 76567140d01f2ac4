/*
 * Opens a web page from a product-list reply. On success it hides loading and starts
 * CommonWebviewActivity with the reply's name as TITLE and its url as URL; on failure it hides
 * loading and shows the message.
 */
package com.nortanex.loveman.act.home;

import android.content.Intent;

import com.nortanex.loveman.act.common.CommonWebviewActivity;
import com.nortanex.loveman.beans.ProductListResultEntity;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class WebViewCallback implements NetworkListener {
	final MainMallFragment fragment;

	WebViewCallback(MainMallFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Used by openBannerTarget for activity type 4, so both the title and the URL come from the
	 * server reply, not from the clicked banner item.
	 */
	public void openWebPage(ProductListResultEntity responseEntity) {
		fragment.hideLoading();
		Intent intent = new Intent(fragment.getActivity(),
				CommonWebviewActivity.class);
		intent.putExtra("TITLE",
				responseEntity.getName());
		intent.putExtra("URL",
				responseEntity.getUrl());
		fragment.startActivity(intent);
	}

	@Override
	public void onFailed(int errorCode, HttpException exception,
			String message) {
		// Loading is hidden on failure as well as on success, and then the message is shown.
		fragment.hideLoading();
		fragment.showToast(message);
	}

	@Override
	public void onSuccess(Object dataHolder) {
		// The cast matches the goodslist ProductListRequest this callback is attached to; a
		// different payload would throw ClassCastException.
		ProductListResultEntity responseEntity = (ProductListResultEntity) dataHolder;
		openWebPage(responseEntity);
	}
}
