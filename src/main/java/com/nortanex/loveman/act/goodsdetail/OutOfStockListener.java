/*
 * Callback the SKU adapter invokes when a plus tap would take the count past the chosen SKU's
 * stock.
 */
package com.nortanex.loveman.act.goodsdetail;

public interface OutOfStockListener
{
	/**
	 * 货不足的情况
	 */
	void onStockShortage();
}
