/*
 * Handles the collect request response for GoodsDetailActivity. On success it hides loading, marks
 * the shared GoodsDetailFragment instance as stored when one exists, refreshes the collect button
 * and records an event. On failure it hides loading and shows the message.
 */
package com.nortanex.loveman.act.goodsdetail;

import com.nortanex.loveman.json.NetworkListener;
import com.nortanex.loveman.util.EventTracker;

import net.tsz.afinal.exception.HttpException;

class PackGoodsCallback implements NetworkListener
{
	final GoodsDetailActivity activity;
	PackGoodsCallback(GoodsDetailActivity act)
	{
		activity = act;
	}
	
	public void handlePackSuccess(String data)
	{
		activity.hideLoading();
		// 设置按钮状态为收藏
		if (GoodsDetailFragment.instance != null)
		{
			GoodsDetailFragment.instance.setStoreState(1);
		}
		activity.refreshCollectButton();
		EventTracker.trackEvent(activity,"PACKGOODS");
	}

	@Override
	public void onFailed(int requestCode, HttpException e, String errorMsg)
	{
		activity.hideLoading();
		activity.showToast(errorMsg);
	}

	@Override
	public void onSuccess(Object result)
	{
		handlePackSuccess((String) result);
	}
}
