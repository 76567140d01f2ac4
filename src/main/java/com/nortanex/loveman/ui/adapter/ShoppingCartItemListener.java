package com.nortanex.loveman.ui.adapter;

import android.widget.ImageView;

import com.nortanex.loveman.act.goodsdetail.entity.GoodsShoppingCartItemEntity;

/**
 * Notifies listeners that selections and changes have occurred with the shopping cart
 * 
 */
public interface ShoppingCartItemListener {
	
	public void onAdd(GoodsShoppingCartItemEntity item);
	
	/**
	 * The item's selection was toggled from its check icon, which is passed too.
	 */
	public void onSelectionToggled(GoodsShoppingCartItemEntity item,ImageView imageView);

	public void onRemove(GoodsShoppingCartItemEntity item);
	
	public void onStockLimitReached(GoodsShoppingCartItemEntity item);
}
