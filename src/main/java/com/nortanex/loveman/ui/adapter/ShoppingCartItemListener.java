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
	 * Same as onAdd, but also passes the ImageView the add came from.
	 */
	public void onAddWithImage(GoodsShoppingCartItemEntity item,ImageView imageView);

	public void onRemove(GoodsShoppingCartItemEntity item);
	
	public void onCheck(GoodsShoppingCartItemEntity item);
}
