/*
 * Plus-button handler: it raises count only once a complete SKU is selected, and clamps the result
 * to that SKU's amount.
 */
package com.nortanex.loveman.act.goodsdetail;

import android.view.View;
import android.widget.TextView;

import com.nortanex.loveman.act.goodsdetail.entity.GoodsSkuInfoItemEntity;

class QuantityPlusListener implements View.OnClickListener
{
	final GoodsSkuAdapter adapter;

	QuantityPlusListener(GoodsSkuAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v)
	{
		GoodsSkuInfoItemEntity skuItem = adapter.getSelectedSkuItem();
		/* 已经选择了完整的sku的情况 */
		if (skuItem != null)
		{
			adapter.count++;
			// 判断个数
			if (adapter.count > skuItem.getAmount())
			{
				adapter.count = (int) skuItem.getAmount();
				if (adapter.stockShortageListener != null)
				{
					adapter.stockShortageListener.onStockShortage();
				}
			}
			// Without a complete SKU the tap changes nothing, including the shown text.
			TextView cntText = (TextView) v.getTag();
			cntText.setText(String.valueOf(adapter.count));
		}
	}
}
