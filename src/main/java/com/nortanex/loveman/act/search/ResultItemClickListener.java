/*
 * Opens the product detail screen for a tapped search result, passing the product's base id as the
 * PRODUCT_BASEID extra.
 */
package com.nortanex.loveman.act.search;

import android.content.Intent;
import android.view.View;

import com.nortanex.loveman.act.goodsdetail.GoodsDetailActivity;
import com.nortanex.loveman.base.OnItemClickListener;
import com.nortanex.loveman.beans.ProductInfoItemEntity;

class ResultItemClickListener implements OnItemClickListener {

	final SearchResultActivity activity;
	
	ResultItemClickListener(SearchResultActivity act) {
		activity = act;
	}
	
	@Override
	public void onItemClick(View view, int position) {
		// Position 0 is the header row.
		if (position <= 0 || position > activity.products.size()) {
			return;
		}
		// Adapter position 1 maps to products index 0. The guard above drops the header and any
		// position beyond the list.
		ProductInfoItemEntity product = activity.products.get(position - 1);
		Intent intent = new Intent();
		intent.setClass(activity, GoodsDetailActivity.class);
		intent.putExtra("PRODUCT_BASEID", product.getProductBaseId());
		activity.startActivity(intent);
	}

}
