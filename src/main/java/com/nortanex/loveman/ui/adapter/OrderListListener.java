/*
 * Routes events from each order row's nested product list back to the adapter's listeners. A
 * selected position goes to the item click listener with no parent or view. A selected product
 * goes to the order listener. Either call is dropped while its listener is unset.
 */
package com.nortanex.loveman.ui.adapter;

import com.nortanex.loveman.act.me.ProductSelectListener;
import com.nortanex.loveman.beans.ProductInfoItemEntity;

class OrderListListener implements ProductSelectListener {
	final OrderListAdapter owner;

	OrderListListener(OrderListAdapter owner)
	{
		super();
		this.owner = owner;
	}
	
	@Override
	public void onSelectPosition(int position) {
		if(owner.itemClickListener != null)
		{
			owner.itemClickListener.onItemClick(null, null, position , position);
		}
	}

	@Override
	public void onSelectProduct(ProductInfoItemEntity product) {
		if(owner.orderListener != null)
		{
			owner.orderListener.onSelectProduct(product);
		}
	}

}
