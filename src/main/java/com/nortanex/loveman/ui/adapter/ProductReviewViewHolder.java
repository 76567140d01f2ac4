/*
 * Holds one review row's views. The three annotated fields are filled by id through
 * FinalActivity.initInjectedView in ProductReviewAdapter.getView, so they are null before that
 * call.
 */
package com.nortanex.loveman.ui.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortanex.loveman.R;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * Caches references to one product review item
 * 
 */
class ProductReviewViewHolder {
	ProductReviewViewHolder(ProductReviewAdapter owner)
	{
		this.owner = owner;
	}

	@ViewInject(id = R.id.product_pic_iv)
	ImageView image;
	
	@ViewInject(id = R.id.product_name_tv)
	TextView title;
	
	@ViewInject(id = R.id.review_bt)
	Button reviewButton;

	final ProductReviewAdapter owner;
}
