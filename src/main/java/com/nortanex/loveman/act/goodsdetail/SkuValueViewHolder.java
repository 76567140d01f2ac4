/*
 * Holder for one attribute value row; the injected valueButton gets its text, selected state and
 * enabled state from GoodsSkuAdapter.onBindViewHolder.
 */
package com.nortanex.loveman.act.goodsdetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;

import net.tsz.afinal.annotation.view.ViewInject;

class SkuValueViewHolder extends RecyclerView.ViewHolder
{
	@ViewInject(id = R.id.activity_shoppingcart_confirm_listitem_btn_sku_value)
	Button valueButton;

	final GoodsSkuAdapter adapter;

	public SkuValueViewHolder(GoodsSkuAdapter adapter, View itemView)
	{
		super(itemView);
		this.adapter = adapter;
		FinalActivity.initInjectedView(this, itemView);
	}

}
