/*
 * Handles the result of a network request. On success it hides the activity's loading indicator
 * and opens the detail screen for the returned product base id. On failure it hides the indicator
 * and shows the error message as a toast. onSuccess casts the response to ProductListResultEntity,
 * so this callback only fits requests that return that type.
 */
package com.nortanex.loveman.act.goodslist;

import android.content.Intent;

import com.nortanex.loveman.act.goodsdetail.GoodsDetailActivity;
import com.nortanex.loveman.beans.ProductListResultEntity;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class ProductDetailCallback implements NetworkListener {

	final GoodsListActivity activity;

	ProductDetailCallback(GoodsListActivity activity) {
		this.activity = activity;
	}

	public void openProductDetail(ProductListResultEntity response) {
		activity.hideLoading();
        Intent intent = new Intent(activity, GoodsDetailActivity.class);
        intent.putExtra("PRODUCT_BASEID", response.getProductBaseId());
        activity.startActivity(intent);
	}
	
	@Override
	public void onFailed(int code, HttpException error, String msg) {
		activity.hideLoading();
		activity.showToast(msg);
	}
	
	@Override
	public void onSuccess(Object response) {
		openProductDetail((ProductListResultEntity) response);
	}

}
