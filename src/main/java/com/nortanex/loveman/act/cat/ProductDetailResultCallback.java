/*
 * Handles a product lookup made by the fragment. On success it hides loading and opens
 * GoodsDetailActivity with the product's base id under PRODUCT_BASEID. On failure it hides loading
 * and shows the message in a toast.
 */
package com.nortanex.loveman.act.cat;

import android.content.Intent;

import com.nortanex.loveman.act.goodsdetail.GoodsDetailActivity;
import com.nortanex.loveman.beans.ProductListResultEntity;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class ProductDetailResultCallback implements NetworkListener {
	
	final MainCatFragment fragment;

	ProductDetailResultCallback(MainCatFragment fragment) {
		this.fragment = fragment;
	}
	
	public void openProductDetail(ProductListResultEntity result) {
		fragment.hideLoading();
		Intent intent = new Intent(fragment.getActivity(), GoodsDetailActivity.class);
		intent.putExtra("PRODUCT_BASEID", result.getProductBaseId());
		fragment.startActivity(intent);
	}
	
	@Override
	public void onFailed(int strResId, HttpException e, String strMsg) {
		fragment.hideLoading();
		fragment.showToast(strMsg);
	}

	@Override
	public void onSuccess(Object obj) {
		
		openProductDetail((ProductListResultEntity)obj);
	}
	
}
