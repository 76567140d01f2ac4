/*
 * Reacts to the cancel-order prompt: confirming sends an order operation request for the current
 * user and order code, and CancelOrderCallback handles the reply; dismissing does nothing.
 */
package com.nortanex.loveman.act.order;

import com.nortanex.loveman.ui.view.PromptDialogListener;
import com.nortanex.loveman.util.UserSession;

class CancelOrderDialogListener implements PromptDialogListener
{
	final OrderDetailActivity activity;
	
	CancelOrderDialogListener(OrderDetailActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onCancel()
	{
		
	}
	
	@Override
	public void onConfirm()
	{
		OrderOperationRequest request = new OrderOperationRequest();
		request.setUserInfoId(UserSession.getUserInfoId());
		request.setOrderInfoCode(this.activity.orderCode);
		request.setNetworkListener(new CancelOrderCallback(this));
		// Loading is shown before the request so that the callback's hideLoading ends it on either
		// outcome.
		this.activity.showLoading();
		request.getDataFromServer();
	}
}
