/*
 * Holds the views of one order row and that row's own nested product adapter, created once when
 * the row is inflated and refilled on each rebind. The position field is the last bound row, read
 * by OrderItemClickListener.
 */
package com.nortanex.loveman.ui.adapter;

import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.nortanex.loveman.act.me.ProductInfoAdapter;

/**
 * Caches references to one order detail information
 * 
 */
class OrderListViewHolder {
	OrderListViewHolder(OrderListAdapter owner)
	{
		this.owner=owner;
		orderNumber = null;
		statusText = null;
		infoText = null;
		totalPrice = null;
		cancelButton = null;
		actionButton = null;
	}
	final OrderListAdapter owner;
	TextView orderNumber;
	TextView statusText;
	TextView infoText;
	TextView totalPrice;
	Button   cancelButton;
	Button   actionButton;
	ListView goodsList;
	ProductInfoAdapter goodsAdapter;
	int      position;

}
