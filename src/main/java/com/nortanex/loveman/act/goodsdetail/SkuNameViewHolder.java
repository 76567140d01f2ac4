/*
 * Holder for an attribute group heading row; its nameView is bound by annotation injection in the
 * constructor and filled in GoodsSkuAdapter.onBindViewHolder.
 */
package com.nortanex.loveman.act.goodsdetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;

import net.tsz.afinal.annotation.view.ViewInject;

class SkuNameViewHolder extends RecyclerView.ViewHolder
{
	@ViewInject(id = R.id.activity_shoppingcart_listitem_sku_name)
	TextView nameView;

	final GoodsSkuAdapter adapter;

	public SkuNameViewHolder(GoodsSkuAdapter adapter, View itemView)
	{
		super(itemView);
		this.adapter = adapter;
		FinalActivity.initInjectedView(this, itemView);
	}

}
