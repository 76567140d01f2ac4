/*
 * Answers a stock shortage from the SKU adapter by showing a toast on GoodsConfirmActivity.
 */
package com.nortanex.loveman.act.goodsdetail;

class OutOfStockToastListener implements OutOfStockListener
{
	final GoodsConfirmActivity activity;
	OutOfStockToastListener(GoodsConfirmActivity act)
	{
		activity = act;
	}
	
	@Override
	public void onStockShortage()
	{
		activity.showToast("您选择的库存不足");
	}
}
