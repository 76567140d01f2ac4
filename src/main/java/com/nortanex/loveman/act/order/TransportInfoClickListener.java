/*
 * Forwards a button click to OrderDetailActivity.openTransportInfo, which opens the delivery
 * tracking screen for the loaded order.
 */
package com.nortanex.loveman.act.order;

import android.view.View;

class TransportInfoClickListener implements View.OnClickListener {

	final OrderDetailActivity activity;

	TransportInfoClickListener(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openTransportInfo();
	}

}
