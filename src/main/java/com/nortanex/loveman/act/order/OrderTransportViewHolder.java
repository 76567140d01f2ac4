/*
 * Holds one transport row's icon, title, time and divider views. These stay null until the
 * constructor's initInjectedView binds each annotated field to the view with that id inside the
 * given row container.
 */
package com.nortanex.loveman.act.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;

import net.tsz.afinal.annotation.view.ViewInject;

class OrderTransportViewHolder
{
	@ViewInject(id = R.id.iv_icon)
	ImageView icon;

	@ViewInject(id = R.id.tv_title)
	TextView titleText;

	@ViewInject(id = R.id.tv_time)
	TextView timeText;

	@ViewInject(id = R.id.view_divider)
	View divider;
	
	final OrderTransportAdapter adapter;

	OrderTransportViewHolder(OrderTransportAdapter adapter, View container)
	{
		this.adapter = adapter;
		FinalActivity.initInjectedView(this, container);
	}
}
