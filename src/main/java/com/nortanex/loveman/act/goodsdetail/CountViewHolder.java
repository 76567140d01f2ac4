/*
 * Quantity-stepper row of the SKU list: its views are bound by annotation injection, and both
 * buttons share the adapter's quantity listeners.
 */
package com.nortanex.loveman.act.goodsdetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;

import net.tsz.afinal.annotation.view.ViewInject;

class CountViewHolder extends RecyclerView.ViewHolder
{
	@ViewInject(id = R.id.activity_shoppingcart_confirm_listitem_sku_count_view)
	TextView countView;

	@ViewInject(id = R.id.activity_shoppingcart_confirm_listitem_sku_plus)
	private ImageView plusView;

	@ViewInject(id = R.id.activity_shoppingcart_confirm_listitem_sku_minus)
	private ImageView minusView;

	final GoodsSkuAdapter adapter;

	public CountViewHolder(GoodsSkuAdapter adapter, View itemView)
	{
		super(itemView);
		this.adapter = adapter;
		// Injection must run before the tag and listener calls below, or those calls would reach
		// unbound null views.
		FinalActivity.initInjectedView(this, itemView);

		// The count TextView is stored as each button's tag so the shared listeners can update
		// this row's text without keeping a reference to the holder.
		minusView.setTag(countView);
		minusView.setOnClickListener(adapter.minusClickListener);

		plusView.setTag(countView);
		plusView.setOnClickListener(adapter.plusClickListener);
	}

}
