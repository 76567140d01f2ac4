/*
 * Fills GoodsConfirmActivity from the purchase-info response. It stores the product info, loads
 * attribute groups and SKU entries into skuAdapter, redraws the list and then loads the product
 * image. A failure hides loading and shows the server message.
 */
package com.nortanex.loveman.act.goodsdetail;

import com.nortanex.loveman.act.goodsdetail.entity.GoodsAttrsDataEntity;
import com.nortanex.loveman.act.goodsdetail.entity.GoodsBuyResultEntity;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class GoodsBuyCallback implements NetworkListener
{
	final GoodsConfirmActivity activity;
	GoodsBuyCallback(GoodsConfirmActivity act)
	{
		activity = act;
	}

	public void handleBuyResult(GoodsBuyResultEntity result)
	{
		activity.hideLoading();
		// A null result leaves the screen as it was, apart from hiding the indicator.
		if (result != null)
		{
			activity.productInfo = result.getProductBaseInfo();
			
			// 设置adapter
			activity.skuAdapter.setSkuAttrs(result.getItemInfo());
			GoodsAttrsDataEntity[] attrs = result.getItemInfo();
			// With exactly one group holding exactly one value, that value is preselected so the
			// only choice needs no tap, e.g. a group with values [M] starts with M chosen.
			if(attrs != null && 1 == attrs.length)
			{
				// 只有一个规格,第一个默认选中
				String[] attrValues = attrs[0].getAttrs();
				if(attrValues != null && 1 == attrValues.length)
				{
					activity.skuAdapter.setFirstSelectedValue(attrValues[0]);
				}
			}
			activity.skuAdapter.setSkuInfoItems(result.getSkuInfo());
			activity.skuAdapter.notifyDataSetChanged();
			activity.loadProductImage();
		}
	}

	@Override
	public void onFailed(int requestCode, HttpException exception, String errorMsg)
	{
		activity.hideLoading();
		activity.showToast(errorMsg);
	}

	@Override
	public void onSuccess(Object result)
	{
		handleBuyResult((GoodsBuyResultEntity) result);
	}
}
