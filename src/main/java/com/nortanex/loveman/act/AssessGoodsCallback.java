/*
 * Appends the products returned for the assessable-goods list to AssessGoodsActivity and refreshes
 * its adapter; a failure only hides the loading view and shows the server message.
 */
package com.nortanex.loveman.act;

import com.nortanex.loveman.beans.ProductInfoItemEntity;
import com.nortanex.loveman.beans.ProductListResultEntity;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class AssessGoodsCallback implements NetworkListener
{
	final AssessGoodsActivity activity;

	AssessGoodsCallback(AssessGoodsActivity activity)
	{
		this.activity = activity;
	}

	public void handleProductList(ProductListResultEntity result) {
		activity.hideLoading();
		// Results are appended without clearing, and a null result or null data list still
		// refreshes the adapter with the rows it already has.
		if (result != null)
		{
			ProductInfoItemEntity[] productItems = result.getDataList();
			if (productItems != null)
			{
				for (ProductInfoItemEntity productItem : productItems)
				{
					activity.goodsList.add(productItem);
				}
			}
		}
		activity.goodsAdapter.notifyDataSetChanged();
	}
	@Override
	public void onSuccess(Object result) {
		handleProductList((ProductListResultEntity) result);
	}
	@Override
	public void onFailed(int ID, HttpException exception, String message) {
		activity.hideLoading();
		activity.showToast(message);
	}
}
