/*
 * Handles taps on a whole order row, reading the holder from the row's tag and reporting its
 * position, as both position and id, to the adapter's item listener.
 */
package com.nortanex.loveman.ui.adapter;

import android.view.View;

class OrderItemClickListener implements View.OnClickListener {
	final OrderListAdapter owner;

	OrderItemClickListener(OrderListAdapter owner)
	{
		super();
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		OrderListViewHolder holder = (OrderListViewHolder)v.getTag();
		if(owner.itemClickListener != null)
		{
			owner.itemClickListener.onItemClick(null, v, holder.position, holder.position);
		}
	}
}
