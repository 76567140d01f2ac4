/*
 * Opens the product detail screen once a product-list reply arrives: on success it hides loading
 * and starts GoodsDetailActivity with the reply's product base id; on failure it hides loading and
 * toasts the message.
 */
package com.nortanex.loveman.act.home;

import android.content.Intent;

import com.nortanex.loveman.act.goodsdetail.GoodsDetailActivity;
import com.nortanex.loveman.beans.ProductListResultEntity;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class GoodsDetailCallback implements NetworkListener {
	final MainMallFragment fragment;

	GoodsDetailCallback(MainMallFragment fragment) {
		this.fragment = fragment;
	}

	public void openGoodsDetail(ProductListResultEntity responseEntity) {
		fragment.hideLoading();
		Intent intent = new Intent(fragment.getActivity(),
				GoodsDetailActivity.class);
		// The id comes from the server reply, not from the clicked banner item, and is passed
		// under the PRODUCT_BASEID key.
		intent.putExtra("PRODUCT_BASEID",
				responseEntity.getProductBaseId());
		fragment.startActivity(intent);
	}

	@Override
	public void onFailed(int errorCode, HttpException exception,
			String message) {
		// As on success, loading is hidden first, and then the message is shown.
		fragment.hideLoading();
		fragment.showToast(message);
	}

	@Override
	public void onSuccess(Object dataHolder) {
		// This listener is attached in MainMallFragment.openBannerTarget for activity type 5,
		// which is why the payload is cast to ProductListResultEntity.
		ProductListResultEntity responseEntity = (ProductListResultEntity) dataHolder;
		openGoodsDetail(responseEntity);
	}
}
