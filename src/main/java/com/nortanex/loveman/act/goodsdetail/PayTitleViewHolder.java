/*
 * Holds one section title row of the order list. GoodsDetailOrderAdapter uses it for both the
 * payment heading and the settlement heading, with the text taken from getItem.
 */
package com.nortanex.loveman.act.goodsdetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;

import net.tsz.afinal.annotation.view.ViewInject;

public class PayTitleViewHolder extends RecyclerView.ViewHolder {

	@ViewInject(id = R.id.payTitleView)
	TextView titleView;

	final GoodsDetailOrderAdapter owner;

	public PayTitleViewHolder(GoodsDetailOrderAdapter owner, View itemView) {
		super(itemView);
		this.owner = owner;
		FinalActivity.initInjectedView(this, itemView);
	}

}
