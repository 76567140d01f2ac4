/*
 * Relays row events from the cart adapter to the fragment. Add and remove send a one-unit change
 * to the server or the local store, then recompute the selection icons and total from each item's
 * current count. A selection toggle only recomputes, and reaching the stock limit only shows a
 * toast.
 */
package com.nortanex.loveman.act.shoppingcart;

import android.widget.ImageView;

import com.nortanex.loveman.act.goodsdetail.entity.GoodsShoppingCartItemEntity;
import com.nortanex.loveman.ui.adapter.ShoppingCartItemListener;

class CartItemListener implements ShoppingCartItemListener {
	final MainShoppingCartFragment fragment;

	CartItemListener(MainShoppingCartFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAdd(GoodsShoppingCartItemEntity goodsCartItem) {
		fragment.increaseQuantity(goodsCartItem);
		fragment.updateSelectionAndTotal();
	}

	@Override
	public void onSelectionToggled(GoodsShoppingCartItemEntity goodsCartItem, ImageView view) {
		fragment.updateSelectionAndTotal();
	}

	@Override
	public void onRemove(GoodsShoppingCartItemEntity goodsCartItem) {
		fragment.decreaseQuantity(goodsCartItem);
		fragment.updateSelectionAndTotal();
	}

	@Override
	public void onStockLimitReached(GoodsShoppingCartItemEntity goodsCartItem) {
		fragment.showToast("商品数量不能超过库存");
	}
}
