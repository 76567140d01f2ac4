/*
 * Handles taps in the SKU list on GoodsConfirmActivity. Tapping a value toggles it as its group's
 * choice, but a new value is taken only when isValueSelectable allows it. After a tap in either
 * group the count is fitted to the resulting complete SKU's stock and the list is redrawn. Every
 * handled tap, heading taps included, ends with the activity refreshing price and selection.
 */
package com.nortanex.loveman.act.goodsdetail;

import android.view.View;

import com.nortanex.loveman.act.goodsdetail.entity.GoodsSkuInfoItemEntity;
import com.nortanex.loveman.base.OnItemClickListener;

class SkuItemClickListener implements OnItemClickListener
{
	final GoodsConfirmActivity activity;
	SkuItemClickListener(GoodsConfirmActivity act)
	{
		activity = act;
	}
	
	@Override
	public void onItemClick(View v, int position)
	{
		// 判断item点击事件
		if (position != activity.skuAdapter.getItemCount() - 1)
		{
			switch (activity.skuAdapter.getItemViewType(position))
			{
			case GoodsSkuAdapter.VIEW_TYPE_SKU_VALUE:
				String value = (String) activity.skuAdapter.getItemAt(position);
				if (activity.skuAdapter.getAttrGroupIndex(position) == 0)
				{
					// Tapping the value already chosen clears it, so a second tap deselects.
					if (value == activity.skuAdapter.getFirstSelectedValue())
					{
						activity.skuAdapter.setFirstSelectedValue(null);
					}
					else
					{
						// 判断是否可以选择
						if (activity.skuAdapter.isValueSelectable(activity.skuAdapter.getAttrGroupIndex(position), value))
						{
							activity.skuAdapter.setFirstSelectedValue(value);
						}
					}
					
					// 判断库存是否不足
					GoodsSkuInfoItemEntity skuItem = activity.getSelectedSku();
					// 完整的sku
					if (skuItem != null)
					{
						// Count rises from 0 to 1 when stock exists and drops to the stock amount
						// when it is higher, e.g. count 5 with amount 2 becomes 2. An amount of 0
						// brings count to 0.
						if (activity.skuAdapter.getCount() == 0 && skuItem.getAmount() > 0)
						{
							activity.skuAdapter.setCount(1);
						}
						
						if (activity.skuAdapter.getCount() > skuItem.getAmount())
						{
							activity.skuAdapter.setCount((int) skuItem.getAmount());
						}
					}
					activity.skuAdapter.notifyDataSetChanged();
				}
				else
				{
					// Group 1 uses the same toggle and stock rules with the second selection.
					if (value == activity.skuAdapter.getSecondSelectedValue())
					{
						activity.skuAdapter.setSecondSelectedValue(null);
					}
					else
					{
						// 判断是否可以选择
						if (activity.skuAdapter.isValueSelectable(activity.skuAdapter.getAttrGroupIndex(position), value))
						{
							activity.skuAdapter.setSecondSelectedValue(value);
						}
					}
					
					// 判断库存是否不足
					GoodsSkuInfoItemEntity skuItem = activity.getSelectedSku();
					// 完整的sku
					if (skuItem != null)
					{
						if (activity.skuAdapter.getCount() == 0 && skuItem.getAmount() > 0)
						{
							activity.skuAdapter.setCount(1);
						}
						
						if (activity.skuAdapter.getCount() > skuItem.getAmount())
						{
							activity.skuAdapter.setCount((int) skuItem.getAmount());
						}
					}
					activity.skuAdapter.notifyDataSetChanged();
				}

				break;
			}

			// 刷新价格
			activity.refreshPriceAndSelection();
		}
	}
}
