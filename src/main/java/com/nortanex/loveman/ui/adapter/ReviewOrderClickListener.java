/*
 * Reads the row position from the clicked button's Integer tag and passes that order to the
 * adapter's onAssessOrder callback, when one is set.
 */
package com.nortanex.loveman.ui.adapter;

import android.view.View;

class ReviewOrderClickListener implements View.OnClickListener {
	final OrderListAdapter owner;

	ReviewOrderClickListener(OrderListAdapter owner)
	{
		super();
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		Integer position = (Integer)v.getTag();
		if(owner.actionListener != null)
		{
			owner.actionListener.onAssessOrder(owner.getOrder(position));
		}
	}
}
