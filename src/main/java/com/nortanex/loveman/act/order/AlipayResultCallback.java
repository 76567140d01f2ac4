/*
 * Handles the server reply that carries the Alipay order string. On success it clears loading and
 * starts the Alipay payment with that string; on failure it shows the error and opens the
 * pay-failed screen for a result.
 */
package com.nortanex.loveman.act.order;

import android.content.Intent;

import com.nortanex.loveman.act.goodsdetail.PayFailedActivity;
import com.nortanex.loveman.act.goodsdetail.entity.AlipayResultEntity;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class AlipayResultCallback implements NetworkListener
{
	final OrderDetailActivity activity;
	
	AlipayResultCallback(OrderDetailActivity activity)
	{
		this.activity = activity;
	}
	
	public void onAlipayResult(AlipayResultEntity obj)
	{
		this.activity.hideLoading();
		this.activity.payByAlipay(obj.reqStr);
	}

	@Override
	public void onFailed(int errorCode, HttpException error, String errorMsg)
	{
		this.activity.hideLoading();
		this.activity.showToast(errorMsg);
		Intent intent = new Intent(this.activity, PayFailedActivity.class);
		// Reads orderDetail, so the order detail must already be loaded when a failure arrives.
		intent.putExtra("ORDER_ID", this.activity.orderDetail.getOrderInfoCode());
		this.activity.startActivityForResult(intent, 101);
	}

	@Override
	public void onSuccess(Object obj)
	{
		this.onAlipayResult((AlipayResultEntity) obj);
	}
}
