/*
 * Click listener that forwards each click to the activity's openAssessGoods.
 */
package com.nortanex.loveman.act.order;

import android.view.View;

class ReceiptClickListener implements View.OnClickListener
{
	final OrderDetailActivity activity;
	
	ReceiptClickListener(OrderDetailActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		activity.openAssessGoods();
	}
}
