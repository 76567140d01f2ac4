/*
 * Forwards a click on the pay button to OrderDetailActivity.payOrder, which picks Alipay or WeChat
 * by the order's pay way.
 */
package com.nortanex.loveman.act.order;

import android.view.View;

class PayOrderClickListener implements View.OnClickListener {

	final OrderDetailActivity activity;

	PayOrderClickListener(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.payOrder();
	}
}
