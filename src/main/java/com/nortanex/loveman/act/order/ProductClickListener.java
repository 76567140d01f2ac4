/*
 * Opens the goods detail screen for a product chosen in the order's product list and passes the
 * product's base id under PRODUCT_BASEID; selections made by position are ignored.
 */
package com.nortanex.loveman.act.order;

import android.content.Intent;

import com.nortanex.loveman.act.goodsdetail.GoodsDetailActivity;
import com.nortanex.loveman.act.me.ProductSelectListener;
import com.nortanex.loveman.beans.ProductInfoItemEntity;

class ProductClickListener implements ProductSelectListener
{
	final OrderDetailActivity activity;

	ProductClickListener(OrderDetailActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onSelectPosition(int position)
	{
	}

	@Override
	public void onSelectProduct(ProductInfoItemEntity entity)
	{
		Intent intent = new Intent(activity, GoodsDetailActivity.class);
		intent.putExtra("PRODUCT_BASEID", entity.getProductBaseId());
		activity.startActivity(intent);
	}
}
