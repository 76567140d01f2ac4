/*
 * Finishes a logged-in delete. On success it removes the pending items from cartItems and
 * refreshes the view. It leaves edit mode if the cart is now empty and reloads the cart from the
 * server. On failure it shows the server message.
 */
package com.nortanex.loveman.act.shoppingcart;

import com.nortanex.loveman.act.goodsdetail.entity.GoodsShoppingCartItemEntity;
import com.nortanex.loveman.json.DataListener;

import net.tsz.afinal.exception.HttpException;

class DeleteCartListener implements DataListener<String> {
	final MainShoppingCartFragment fragment;

	DeleteCartListener(MainShoppingCartFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(String result) {
		fragment.hideLoading();
		// List.remove matches by equals, and pendingDeleteItems holds the entries taken from the
		// adapter's list in onClick.
		for (GoodsShoppingCartItemEntity e : fragment.pendingDeleteItems) {
			fragment.cartItems.remove(e);
		}

		fragment.cartAdapter.notifyDataSetChanged();
		fragment.updateEmptyState();

		if (fragment.cartItems.isEmpty()) {
			fragment.editMode = false;
			fragment.refreshEditMode();
		}

		// 重新加载购物车
		fragment.loadCart();
	}

	@Override
	public void onFailed(int errorNo, HttpException e, String strMsg) {
		fragment.hideLoading();
		fragment.showToast(strMsg);
	}

}
