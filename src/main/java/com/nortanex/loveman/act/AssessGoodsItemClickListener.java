/*
 * Opens the review editor for a product whose state is not 1, passing the order id and product
 * base id and expecting a result under request code 100; items in state 1 are ignored.
 */
package com.nortanex.loveman.act;

import android.content.Intent;

import com.nortanex.loveman.beans.ProductInfoItemEntity;
import com.nortanex.loveman.ui.adapter.OnReviewClickListener;

class AssessGoodsItemClickListener implements OnReviewClickListener
{
	final AssessGoodsActivity activity;

	AssessGoodsItemClickListener(AssessGoodsActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
    public void onReviewClick(ProductInfoItemEntity item) {
	// 开始评论
		if (1 != item.getState())
		{
			// Stored on the activity before launch, and the product id extra below reads it back
			// from there.
			activity.currentItem = item;
			Intent intent = new Intent(activity, WriteAssessActivity.class);
			intent.putExtra("ORDER_ID", activity.orderId);
			intent.putExtra("PRODUCT_ID", activity.currentItem.getProductBaseId());
			activity.startActivityForResult(intent, 100);
		}
    }
}
