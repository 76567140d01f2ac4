/*
 * List adapter for an array of transport entries, each shown as a row with an icon, a title taken
 * from its context text and a formatted deal time. The first row is styled as the current entry,
 * with the current icon, green text and no divider; every other row uses the normal icon, gray
 * text and a visible divider.
 */
package com.nortanex.loveman.act.order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.order.entity.OrderTransportItemEntity;
import com.nortanex.loveman.util.DateUtils;

public class OrderTransportAdapter extends BaseAdapter
{
	private OrderTransportItemEntity[] items = null;

	public OrderTransportItemEntity getItemAt(int position)
	{
		// Returns null while no array is set; a position outside the array throws
		// ArrayIndexOutOfBoundsException.
		return (this.items != null) ? this.items[position] : null;
	}

	/**
	 * Only swaps the array; the list redraws once notifyDataSetChanged is called.
	 */
	public void setItems(OrderTransportItemEntity[] items)
	{
		this.items = items;
	}

	@Override
	public int getCount()
	{
		return (this.items != null) ? this.items.length : 0;
	}

	@Override
	public Object getItem(int position)
	{
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position)
	{
		return (this.items != null) ? position : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		OrderTransportViewHolder holder = null;
		if (convertView == null)
		{
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_transport, null);
			holder = new OrderTransportViewHolder(this, convertView);
			convertView.setTag(holder);
		}
		else
		{
			holder = (OrderTransportViewHolder) convertView.getTag();
		}
		OrderTransportItemEntity item = getItemAt(position);
		// Both branches set icon, color and divider, so a recycled row never keeps the style of
		// the position it showed before.
		if (position == 0)
		{
			holder.icon.setImageResource(R.drawable.ic_order_transport_current);
			holder.titleText.setTextColor(parent.getResources().getColor(
					R.color.text_green));
			holder.divider.setVisibility(View.GONE);
		}
		else
		{
			holder.icon.setImageResource(R.drawable.ic_order_transport_normal);
			holder.titleText.setTextColor(parent.getResources().getColor(
					R.color.text_gray));
			holder.divider.setVisibility(View.VISIBLE);
		}
		holder.titleText.setText(item.getContext());
		holder.timeText.setText(DateUtils.formatDate(item.getDealTime()));
		return convertView;
	}
}
