/*
 * Click listener that passes each click to the activity's confirmCancelOrder.
 */
package com.nortanex.loveman.act.order;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener
{
	final OrderDetailActivity activity;

	ConfirmClickListener(OrderDetailActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		activity.confirmCancelOrder();
	}
}
