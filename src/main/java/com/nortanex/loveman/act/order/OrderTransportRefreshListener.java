/*
 * Pull-to-refresh handler that reloads the transport info on the activity when a pull starts, and
 * keeps the default check for whether a refresh may begin.
 */
package com.nortanex.loveman.act.order;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;

class OrderTransportRefreshListener extends PtrDefaultHandler
{
	final OrderTransportInfoActivity activity;
	
	OrderTransportRefreshListener(OrderTransportInfoActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onRefreshBegin(PtrFrameLayout frame)
	{
		this.activity.loadTransportInfo();
	}
}
