/*
 * Receives the server reply to a cancel-order request sent by CancelOrderDialogListener, and
 * reaches the activity through that listener. On success it marks the loaded order as state 5 with
 * its label, rebuilds the action buttons from the pay type and that state, and records tracking.
 * On failure it only clears loading and shows the error.
 */
package com.nortanex.loveman.act.order;

import com.nortanex.loveman.json.NetworkListener;
import com.nortanex.loveman.util.EventTracker;

import net.tsz.afinal.exception.HttpException;

class CancelOrderCallback implements NetworkListener
{
	final CancelOrderDialogListener owner;

	CancelOrderCallback(CancelOrderDialogListener owner)
	{
		this.owner = owner;
	}
	
	public void onCancelSuccess(String result)
	{
		this.owner.activity.hideLoading();
		this.owner.activity.orderDetail.setOrderState(5);
		this.owner.activity.orderDetail.setOrderStateCh("关闭");
		this.owner.activity.updateOrderActions(this.owner.activity.orderDetail.getPayType(),
				5);
		EventTracker.trackEvent(this.owner.activity, "CANCELORDER");
		EventTracker.recordOrder(this.owner.activity.orderCode);
	}

	@Override
	public void onFailed(int errorCode, HttpException error, String errorMsg)
	{
		this.owner.activity.hideLoading();
		this.owner.activity.showToast(errorMsg);
	}

	@Override
	public void onSuccess(Object obj)
	{
		onCancelSuccess((String) obj);
	}
}
