/*
 * Receives the delivery tracking reply for OrderTransportInfoActivity. Both outcomes first hide
 * the loading indicator and end the pull-to-refresh, so a manual refresh does not stay spinning;
 * failure shows the server message, success fills the state, code and tracking list.
 */
package com.nortanex.loveman.act.order;

import com.nortanex.loveman.act.order.entity.OrderTransportResultEntity;
import com.nortanex.loveman.json.DeliveryListener;

import net.tsz.afinal.exception.HttpException;

class OrderTransportCallback implements DeliveryListener<OrderTransportResultEntity> {

	final OrderTransportInfoActivity activity;

	OrderTransportCallback(OrderTransportInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailed(int errorCode, HttpException e, String strMsg) {
		activity.hideLoading();
		activity.refreshLayout.refreshComplete();
		activity.showToast(strMsg);
	}

	@Override
	public void onSuccess(OrderTransportResultEntity entity) {
		activity.hideLoading();
		activity.refreshLayout.refreshComplete();

		// A null entity leaves the previous data on screen.
		if (entity != null) {
			activity.deliveryStateText.setText(entity.getDeliveryStateCh());
			activity.deliveryCodeText.setText(entity.getDecliverCodeCh());
			activity.transportAdapter.setItems(entity.getDataList());
			activity.transportAdapter.notifyDataSetChanged();
		}
	}
}
