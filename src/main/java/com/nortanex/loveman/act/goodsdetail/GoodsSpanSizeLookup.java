/*
 * Sets grid span sizes for the SKU list on GoodsConfirmActivity: headings and the quantity row get
 * span 2, and value buttons get 1, or 2 when their text is long.
 */
package com.nortanex.loveman.act.goodsdetail;

import android.support.v7.widget.GridLayoutManager;

class GoodsSpanSizeLookup extends
		GridLayoutManager.SpanSizeLookup
{
	final GoodsConfirmActivity activity;
	GoodsSpanSizeLookup(GoodsConfirmActivity act)
	{
		this.activity = act;
	}
	
	@Override
	public int getSpanSize(int position)
	{
		int value = 0;
		switch (activity.skuAdapter.getItemViewType(position))
		{
		case GoodsSkuAdapter.VIEW_TYPE_SKU_NAME:
			value = 2;
			break;
		case GoodsSkuAdapter.VIEW_TYPE_SKU_VALUE:
			// 根据文字长度动态调整
			String value1 = (String) activity.skuAdapter.getItemAt(position);
			// Values over 10 characters get span 2, e.g. an 11-character value takes 2 while a
			// 10-character one takes 1.
			if (value1.length() > 10)
			{
				value = 2;
			}
			else
			{
				value = 1;
			}
			break;
		case GoodsSkuAdapter.VIEW_TYPE_COUNT:
			value = 2;
			break;
		}

		return value;
	}
}
