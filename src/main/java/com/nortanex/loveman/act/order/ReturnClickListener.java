/*
 * Click listener that sends each click to the activity's confirmCancelOrder.
 */
package com.nortanex.loveman.act.order;

import android.view.View;

class ReturnClickListener implements View.OnClickListener
{
	final OrderDetailActivity activity;

	ReturnClickListener(OrderDetailActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		this.activity.confirmCancelOrder();
	}
}
