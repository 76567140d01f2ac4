/*
 * Holds the review entry row of the goods detail list, which has a title, a tappable action view
 * and a disabled view. The constructor looks each view up by id and wires taps to
 * AssessEntryClickListener.
 */
package com.nortanex.loveman.act.goodsdetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.nortanex.loveman.R;

import net.tsz.afinal.annotation.view.ViewInject;

class AssessEntryViewHolder extends RecyclerView.ViewHolder {

	@ViewInject(id = R.id.actionView)
	View actionView;
	@ViewInject(id = R.id.disabledView)
	View disabledView;
	final GoodsDetailAdapter owner;

	@ViewInject(id = R.id.assessTitleView)
	TextView titleView;

	public AssessEntryViewHolder(GoodsDetailAdapter owner, View itemView) {
		super(itemView);
		this.owner = owner;
		actionView = itemView.findViewById(R.id.actionView);
		disabledView = itemView.findViewById(R.id.disabledView);
		// The listener keeps the holder and reads owner.actionListener at tap time, not when the
		// row was built.
		actionView
				.setOnClickListener(new AssessEntryClickListener(AssessEntryViewHolder.this));
		titleView = (TextView) itemView.findViewById(R.id.assessTitleView);
		disabledView.setEnabled(false);
	}
}
