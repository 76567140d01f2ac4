/*
 * Opens GoodsDetailActivity for the tapped cart row. The row position indexes cartAdapter's list,
 * and the item's product base id is passed under PRODUCT_BASEID.
 */
package com.nortanex.loveman.act.shoppingcart;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.nortanex.loveman.act.goodsdetail.GoodsDetailActivity;
import com.nortanex.loveman.act.goodsdetail.entity.GoodsShoppingCartItemEntity;

class ItemClickListener implements OnItemClickListener {
	final MainShoppingCartFragment fragment;

	ItemClickListener(MainShoppingCartFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		final GoodsShoppingCartItemEntity item = fragment.cartAdapter.getCartItem(position);
		final Intent intent = new Intent(fragment.getActivity(), GoodsDetailActivity.class);
		intent.putExtra("PRODUCT_BASEID", item.getProductBaseId());
		fragment.startActivity(intent);
	}
}
