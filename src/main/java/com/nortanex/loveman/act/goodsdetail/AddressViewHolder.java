/*
 * Holds the views of the order screen's address row. The views are an empty-state view, a filled
 * view, and text views for the consignee and the address. GoodsDetailOrderAdapter fills them and
 * switches between the two states when it binds position 0.
 */
package com.nortanex.loveman.act.goodsdetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;

import net.tsz.afinal.annotation.view.ViewInject;

public class AddressViewHolder extends RecyclerView.ViewHolder {

	@ViewInject(id = R.id.emptyView)
	View emptyView;

	@ViewInject(id = R.id.filledView)
	View filledView;

	@ViewInject(id = R.id.consigneeView)
	TextView consigneeView;

	@ViewInject(id = R.id.addressDetailView)
	TextView addressDetailView;

	final GoodsDetailOrderAdapter owner;

	public AddressViewHolder(GoodsDetailOrderAdapter owner, View itemView) {
		super(itemView);
		this.owner = owner;
		// Called with itemView so the annotated fields are looked up inside this row.
		FinalActivity.initInjectedView(this, itemView);
	}

}
