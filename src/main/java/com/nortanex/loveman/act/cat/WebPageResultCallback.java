/*
 * Handles a product lookup whose result is shown as a web page. On success it hides loading and
 * opens CommonWebviewActivity, passing the product's name as TITLE and its url as URL. On failure
 * it hides loading and toasts the message.
 */
package com.nortanex.loveman.act.cat;

import android.content.Intent;

import com.nortanex.loveman.act.common.CommonWebviewActivity;
import com.nortanex.loveman.beans.ProductListResultEntity;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class WebPageResultCallback implements NetworkListener {
	
	final MainCatFragment fragment;
	
	WebPageResultCallback(MainCatFragment fragment) {
		this.fragment = fragment;
	}
	
	public void openProductWebPage(ProductListResultEntity result) {
		fragment.hideLoading();
		Intent intent = new Intent(fragment.getActivity(), CommonWebviewActivity.class);
		intent.putExtra("TITLE", result.getName());
		intent.putExtra("URL", result.getUrl());
		fragment.startActivity(intent);
	}
	
	@Override
	public void onFailed(int strResId, HttpException e, String strMsg) {
		fragment.hideLoading();
		fragment.showToast(strMsg);
	}

	@Override
	public void onSuccess(Object obj) {
		
		openProductWebPage((ProductListResultEntity)obj);
	}
	
}
