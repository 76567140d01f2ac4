/*
 * Click listener that forwards each click to the activity's openTransportInfo.
 */
package com.nortanex.loveman.act.order;

import android.view.View;

class CancelClickListener implements View.OnClickListener
{
	final OrderDetailActivity activity;
	
	CancelClickListener(OrderDetailActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		activity.openTransportInfo();
	}
}
