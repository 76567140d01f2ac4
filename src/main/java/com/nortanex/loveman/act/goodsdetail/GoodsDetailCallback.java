/*
 * Actions that the goods detail list reports; GoodsDetailActionHandler implements all three.
 */
package com.nortanex.loveman.act.goodsdetail;

import com.nortanex.loveman.beans.ProductInfoItemEntity;

public interface GoodsDetailCallback {

    void onAssessClicked();

    void onProductClicked(ProductInfoItemEntity product);

	void onCouponClicked();
}
