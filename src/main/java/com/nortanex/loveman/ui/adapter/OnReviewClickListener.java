package com.nortanex.loveman.ui.adapter;

import com.nortanex.loveman.beans.ProductInfoItemEntity;

/**
 * 对产品发表评价的回调接口
 *
 */
public interface OnReviewClickListener {

	/**
	 * 评价产品
	 * @param product
	 */
	public void onReviewClick(ProductInfoItemEntity product);
	
}
