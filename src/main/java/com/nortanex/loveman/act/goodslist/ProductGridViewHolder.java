/*
 * Holds the image, name, price, sales and tag views of one product cell, looked up by id in the
 * item view, together with a reference to the owning adapter.
 */
package com.nortanex.loveman.act.goodslist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;

import net.tsz.afinal.annotation.view.ViewInject;

class ProductGridViewHolder extends RecyclerView.ViewHolder {

	@ViewInject(id = R.id.product_image)
	ImageView productImage;
	@ViewInject(id = R.id.product_name)
	TextView nameText;
	@ViewInject(id = R.id.product_price)
	TextView priceText;
	@ViewInject(id = R.id.product_sales)
	TextView salesText;
	@ViewInject(id = R.id.product_tag)
	TextView tagText;
	final GoodsListAdapter adapter;

	public ProductGridViewHolder(GoodsListAdapter adapter, View itemView) {
		super(itemView);

		this.adapter = adapter;
		// Injection runs after super, so the annotated fields stay null until the constructor
		// finishes.
		FinalActivity.initInjectedView(this, itemView);
	}

}
