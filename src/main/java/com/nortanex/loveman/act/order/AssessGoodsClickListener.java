/*
 * Forwards a button click to OrderDetailActivity.openAssessGoods, which opens the goods review
 * screen for the current order.
 */
package com.nortanex.loveman.act.order;

import android.view.View;

class AssessGoodsClickListener implements View.OnClickListener {

	final OrderDetailActivity activity;

	AssessGoodsClickListener(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openAssessGoods();
	}
}
