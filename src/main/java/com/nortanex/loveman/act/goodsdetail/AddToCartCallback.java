/*
 * Receives the outcome of the cart check request started by AddToCartListener and reports it on
 * that listener's GoodsDetailActivity, hiding the loading indicator before showing a toast in both
 * cases.
 */
package com.nortanex.loveman.act.goodsdetail;

import com.nortanex.loveman.json.DataListener;
import com.nortanex.loveman.util.EventTracker;

import net.tsz.afinal.exception.HttpException;

class AddToCartCallback implements DataListener<String>
{
	final AddToCartListener owner;
	AddToCartCallback(AddToCartListener l)
	{
		owner = l;
	}
	
	@Override
	public void onFailed(int requestCode, HttpException exception, String msg)
	{
		owner.activity.hideLoading();
		owner.activity.showToast(msg);
	}

	@Override
	public void onSuccess(String result)
	{
		owner.activity.hideLoading();
		owner.activity.showToast("人家在购物袋等你哦");
		// Only a successful check is recorded as an add-to-cart event.
		EventTracker.trackEvent(owner.activity,"ADDSHOPPINGCART");
	}
}
