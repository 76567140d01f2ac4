/*
 * Turns a product action in GoldProductAdapter into a GoodsProductDetailActivity launch, passing
 * the item's goods id, type and log id plus the activity's buy mode.
 */
package com.nortanex.loveman.act.gold;

import android.content.Intent;

import com.nortanex.loveman.act.gold.entity.GoldProductItemEntity;

class AdapterClickListener implements GoldProductAdapter.OnItemActionListener {
	final GoldProductActivity activity;

	AdapterClickListener(GoldProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemAction(GoldProductItemEntity item) {
		Intent intent = new Intent(activity, GoodsProductDetailActivity.class);
		intent.putExtra(GoodsProductDetailActivity.PRODUCT_ID_EXTRA, item.getGoodsId());
		intent.putExtra(GoodsProductDetailActivity.PRODUCT_TYPE_EXTRA, item.getGoodsType());
		intent.putExtra(GoodsProductDetailActivity.LOG_ID_EXTRA, item.getLogId());
		// Read at click time, so the value is whatever the activity holds when the button is
		// pressed.
		intent.putExtra(GoodsProductDetailActivity.IS_BUY_EXTRA, activity.isBuyMode);
		activity.startActivity(intent);
	}
}
