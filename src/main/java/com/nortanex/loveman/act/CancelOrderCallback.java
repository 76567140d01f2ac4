/*
 * Handles the reply to an order-cancel request, reaching the order screen through
 * parent.host.activity to clear the loading indicator and update the selected order.
 */
package com.nortanex.loveman.act;

import com.nortanex.loveman.json.NetworkListener;
import com.nortanex.loveman.util.EventTracker;

import net.tsz.afinal.exception.HttpException;

class CancelOrderCallback implements NetworkListener {
	final CancelOrderDialogListener parent;
	CancelOrderCallback(CancelOrderDialogListener parent){
		this.parent=parent;
	}

	public void onOrderCancelled(String data) {
		parent.host.activity.hideLoading();
		EventTracker.trackEvent(parent.host.activity, "CANCELORDER");
		// On success the selected order is marked state 5 with the closed label, and the adapter
		// is then told so the list redraws it.
		parent.host.activity.selectedOrder
				.setOrderState(5);
		parent.host.activity.selectedOrder
				.setOrderStateCh("关闭");
		parent.host.activity.orderAdapter
				.notifyDataSetChanged();
		EventTracker.trackCancelledOrder(parent.host.activity.selectedOrder.getOrderInfoCode());
	}

	@Override
	public void onFailed(int errorCode, HttpException cause,
			String errorMsg) {
		parent.host.activity.hideLoading();
		parent.host.activity.showToast(errorMsg);
	}
	@Override
	public void onSuccess(Object data) {
		// The server payload is cast to String; any other type throws ClassCastException.
		onOrderCancelled((String) data);
	}
}
