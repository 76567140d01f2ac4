/*
 * When the cancel prompt is confirmed, sends an order-operation request for the activity's
 * selected order and the current user, with CancelOrderCallback handling the reply.
 */
package com.nortanex.loveman.act;

import com.nortanex.loveman.act.order.OrderOperationRequest;
import com.nortanex.loveman.ui.view.PromptDialogListener;
import com.nortanex.loveman.util.UserSession;

class CancelOrderDialogListener implements PromptDialogListener {
	final OrderActionListener host;
	CancelOrderDialogListener(OrderActionListener host){
		this.host=host;
	}
	@Override
	public void onConfirm() {
		OrderOperationRequest request = new OrderOperationRequest();
		request
				.setUserInfoId(UserSession.getUserInfoId());
		request.setOrderInfoCode(host.activity.selectedOrder
				.getOrderInfoCode());
		request.setNetworkListener(new CancelOrderCallback(this));
		// Loading is shown before the request starts; the callback hides it on both success and
		// failure.
		host.activity.showLoading();
		request.getDataFromServer();
	}

	@Override
	public void onCancel() {

	}
}
