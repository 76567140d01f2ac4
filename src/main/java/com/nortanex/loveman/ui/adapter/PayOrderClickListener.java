/*
 * Reads the row position from the clicked button's Integer tag and passes that order to the
 * adapter's onPayOrder callback, when one is set.
 */
package com.nortanex.loveman.ui.adapter;

import android.view.View;

class PayOrderClickListener implements View.OnClickListener {

	final OrderListAdapter owner;

	PayOrderClickListener(OrderListAdapter owner)
	{
		super();
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		Integer position = (Integer)v.getTag();
		if(owner.actionListener != null)
		{
			owner.actionListener.onPayOrder(owner.getOrder(position));
		}
	}
}
