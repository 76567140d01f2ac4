/*
 * Handles the order pre-check response for the selected cart items. It applies the server's stock,
 * price and expiry corrections to the matching cart entries and refreshes the list. It then opens
 * OrderConfirmActivity with the selected items and the fee totals as JSON extras. On failure it
 * hides the loading indicator and shows the server message.
 */
package com.nortanex.loveman.act.shoppingcart;

import android.content.Intent;

import com.nortanex.loveman.act.goodsdetail.OrderConfirmActivity;
import com.nortanex.loveman.act.goodsdetail.entity.CheckGoodsResultEntity;
import com.nortanex.loveman.act.goodsdetail.entity.GoodsShoppingCartItemEntity;
import com.nortanex.loveman.act.goodsdetail.entity.OrderFeeEntity;
import com.nortanex.loveman.act.goodsdetail.entity.PriceChangeItemEntity;
import com.nortanex.loveman.act.goodsdetail.entity.SkuChangeItemEntity;
import com.nortanex.loveman.json.DataListener;
import com.nortanex.loveman.json.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.exception.HttpException;

class CheckoutListener implements DataListener<CheckGoodsResultEntity> {
	final MainShoppingCartFragment fragment;

	CheckoutListener(MainShoppingCartFragment f) {
		fragment = f;
	}

	@Override
	public void onSuccess(CheckGoodsResultEntity result) {
		fragment.hideLoading();
		
		// Any of the three arrays may be null, meaning there are no corrections of that kind;
		// entries are matched to cart items by sku id through findCartItem.
		final SkuChangeItemEntity skuChangeArr[] = result.getSkuChangeList();
		final PriceChangeItemEntity priceChangeArr[] = result.getPriceChangeList();
		final String expireArr[] = result.getExpireList();

		// 更新商品数量
		if (skuChangeArr != null) {
			for (SkuChangeItemEntity sk : skuChangeArr) {
				GoodsShoppingCartItemEntity goodsCartItem = fragment.findCartItem(sk.getProductSkuInfoId());
				goodsCartItem.setRealAmount(sk.getRealSkuNum());
			}
		}

		// 更新商品价格
		if (priceChangeArr != null) {
			for (PriceChangeItemEntity sk : priceChangeArr) {
				GoodsShoppingCartItemEntity goodsCartItem = fragment.findCartItem(sk.getProductSkuInfoId());
				goodsCartItem.setRealPrice(sk.getRealSkuPrice());
			}
		}

		// 更新失效的商品
		if (expireArr != null) {
			for (String skuInfoId : expireArr) {
				GoodsShoppingCartItemEntity goodsCartItem = fragment.findCartItem(skuInfoId);
				goodsCartItem.setExpire(true);
			}

		}

		// 最后更新UI
		fragment.cartAdapter.notifyDataSetChanged();
		fragment.updateEmptyState();

		// Items are collected after the corrections above, so the serialized entries carry the
		// updated amount, price and expire flag.
		final List<GoodsShoppingCartItemEntity> selItems = new ArrayList<GoodsShoppingCartItemEntity>();
		for (GoodsShoppingCartItemEntity e : fragment.cartItems) {
			if (e.isSel()) {
				selItems.add(e);
			}
		}

		// The fee totals come straight from the pre-check result, not from the total that
		// updateSelectionAndTotal computes locally.
		final OrderFeeEntity feeEntity = new OrderFeeEntity();
		feeEntity.setTotalPrice(result.getTotalPrice());
		feeEntity.setTransportFee(result.getTransportFee());
		feeEntity.setProductTotalPrice(result.getProductTotalPrice());

		// Items and fees travel as JSON strings, and ISSHOPPINGCART marks the order as started
		// from the cart.
		final Intent intent = new Intent(fragment.getActivity(), OrderConfirmActivity.class);
		intent.putExtra("ORDER_ITEMS", JsonUtils.toJson(selItems));
		intent.putExtra("FEE_ENTITY", JsonUtils.toJson(feeEntity));
		intent.putExtra("ISSHOPPINGCART", true);

		fragment.startActivity(intent);
	}

	@Override
	public void onFailed(int errorNo, HttpException e, String strMsg) {
		// The loading indicator is hidden in both callbacks, because checkout showed it before
		// sending the request.
		fragment.hideLoading();
		fragment.showToast(strMsg);
	}

}
