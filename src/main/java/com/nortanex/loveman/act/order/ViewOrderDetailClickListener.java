/*
 * Forwards a click to OrderDetailActivity.openTransportInfo; updateOrderActions attaches it to the
 * primary button in first-branch state 3.
 */
package com.nortanex.loveman.act.order;

import android.view.View;

class ViewOrderDetailClickListener implements View.OnClickListener {

	final OrderDetailActivity activity;

	ViewOrderDetailClickListener(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openTransportInfo();
	}
}
