/*
 * Opens the product detail screen when a product row is tapped, and ignores taps on the header and
 * footer rows. It asks the adapter for the row's type and subtracts one from the position to index
 * the activity's product list. It passes the product base id as the PRODUCT_BASEID extra.
 */
package com.nortanex.loveman.act.goodslist;

import android.content.Intent;
import android.view.View;

import com.nortanex.loveman.act.goodsdetail.GoodsDetailActivity;
import com.nortanex.loveman.base.OnItemClickListener;
import com.nortanex.loveman.beans.ProductInfoItemEntity;

class GoodsListItemClickListener implements OnItemClickListener {

	final GoodsListActivity activity;

	GoodsListItemClickListener(GoodsListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(View view, int pos) {
		switch (activity.productAdapter.getItemViewType(pos)) {
		case GoodsListAdapter.TYPE_BANNER:
		case GoodsListAdapter.TYPE_FOOTER:
			break;
		default:
			// position 0 is the banner row
			ProductInfoItemEntity entity = activity.products.get(pos - 1);
            Intent intent = new Intent();
            intent.setClass(activity, GoodsDetailActivity.class);
            intent.putExtra("PRODUCT_BASEID", entity.getProductBaseId());
            activity.startActivity(intent);
			break;
		}
	}

}
