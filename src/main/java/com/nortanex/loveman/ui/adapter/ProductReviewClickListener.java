/*
 * Shared by every review button. The button's Integer tag, set on each bind, selects the product,
 * which goes to the adapter's review listener only when one is set.
 */
package com.nortanex.loveman.ui.adapter;

import android.view.View;

import com.nortanex.loveman.beans.ProductInfoItemEntity;

/**
 * Handles 评价click events
 * 
 */
class ProductReviewClickListener implements View.OnClickListener {
	final ProductReviewAdapter owner;
	
	ProductReviewClickListener(ProductReviewAdapter owner)
	{
		super();
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		Integer position = (Integer)v.getTag();
		ProductInfoItemEntity product = owner.getProduct(position);
		if(owner.reviewListener != null)
		{
			owner.reviewListener.onReviewClick(product);

		}
	}

}
