/*
 * Applies the logged-in cart response. It stores the server's total count and reports it to
 * countListener. It then rebuilds the item list, keeping each sku's previous selection, and
 * installs the list as cartItems and as the adapter's data. A null result or a failure only hides
 * the loading indicator, so the current list stays on screen.
 */
package com.nortanex.loveman.act.shoppingcart;

import com.nortanex.loveman.act.goodsdetail.entity.GoodsShoppingCartItemEntity;
import com.nortanex.loveman.act.shoppingcart.entity.GetShoppingCartResultEntity;
import com.nortanex.loveman.json.DataListener;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.exception.HttpException;

class LoadCartListener implements DataListener<GetShoppingCartResultEntity> {
	final MainShoppingCartFragment fragment;

	LoadCartListener(MainShoppingCartFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(GetShoppingCartResultEntity result) {
		fragment.hideLoading();

		if (result != null) {
			final List<GoodsShoppingCartItemEntity> l = new ArrayList<GoodsShoppingCartItemEntity>();

			// The count is the server's total number, not the number of list entries as in the
			// offline path of loadCart.
			fragment.totalCount = result.getTotalNum();
			
			if (fragment.countListener != null) {
				fragment.countListener.onCountChanged(fragment.totalCount);
			}
			
			final GoodsShoppingCartItemEntity ll[] = result.getDataList();
			// 判断商品列表是否存在
			if (ll != null) {

				// findCartItem still searches the old cartItems here, because the new list
				// replaces it only afterwards; a sku that was selected before stays selected.
				for (GoodsShoppingCartItemEntity e : ll) {
					// 找到这个sku是否存在，并且被选中了
					final GoodsShoppingCartItemEntity oldCartItem = fragment.findCartItem(e.getProductSkuInfoId());
					if (oldCartItem != null) {
						e.setSel(oldCartItem.isSel());
					}

					l.add(e);
				}
			}

			// A null data array yields an empty list, which updateEmptyState turns into the
			// empty-cart view.
			fragment.cartItems = l;
			fragment.cartAdapter.setCartItems(fragment.cartItems);
			fragment.cartAdapter.notifyDataSetChanged();

			fragment.updateEmptyState();
			fragment.updateSelectionAndTotal();
		}
	}

	@Override
	public void onFailed(int errorNo, HttpException e, String strMsg) {
		fragment.hideLoading();
	}
}
