/*
 * Handles the server's answer to the buy-now goods check. Both outcomes first hide the activity's
 * loading indicator, and a failure shows the server message as a toast. On a non-null result it
 * updates the activity's pending cart item with the stock and price changes. Then, only when the
 * result lists no expired goods, it serializes the fee and the order items to JSON and opens the
 * order confirmation screen. Otherwise it shows an off-shelf notice.
 */
package com.nortanex.loveman.act.goodsdetail;

import android.content.Intent;

import com.nortanex.loveman.act.goodsdetail.entity.CheckGoodsResultEntity;
import com.nortanex.loveman.act.goodsdetail.entity.OrderFeeEntity;
import com.nortanex.loveman.act.goodsdetail.entity.PriceChangeItemEntity;
import com.nortanex.loveman.act.goodsdetail.entity.SkuChangeItemEntity;
import com.nortanex.loveman.json.DataListener;
import com.nortanex.loveman.json.JsonUtils;

import java.util.List;

import net.tsz.afinal.exception.HttpException;

class BuyNowCheckCallback implements DataListener<CheckGoodsResultEntity> {
    /**
     * Items to be ordered, serialized unchanged as the ORDER_ITEMS extra when the check passes.
     */
    private final List orderItems;

    final GoodsDetailActivity activity;

    BuyNowCheckCallback(GoodsDetailActivity activity, List list) {
        this.activity = activity;

        orderItems = list;

    }

    @Override
    public void onFailed(int i, HttpException httpexception, String s) {
        activity.hideLoading();
        activity.showToast(s);
    }

    @Override
    public void onSuccess(CheckGoodsResultEntity checkgoodsresultentity) {
        activity.hideLoading();
        if (checkgoodsresultentity != null) {
            final SkuChangeItemEntity[] skuItems = checkgoodsresultentity.getSkuChangeList();
            final PriceChangeItemEntity[] priceItems = checkgoodsresultentity.getPriceChangeList();
            final String[] skuExpires = checkgoodsresultentity.getExpireList();
            if (skuItems != null && skuItems.length > 0) {
                for (SkuChangeItemEntity skuChangeItemEntity : skuItems) {
                    // Only the SKU change whose id matches the pending cart item's SKU id changes
                    // its amount, which is set to the real count reported by the server.
                    if (skuChangeItemEntity.getProductSkuInfoId().equals(activity.pendingCartItem.getProductSkuInfoId())) {
                        activity.pendingCartItem.setAmount(skuChangeItemEntity.getRealSkuNum());
                    }
                }
            }

            if (priceItems != null && priceItems.length > 0) {
                // Every price-change entry is applied with no id check, so with several entries
                // the last entry's price is what stays on the pending cart item.
                for (PriceChangeItemEntity priceChangeItemEntity : priceItems) {
                    activity.pendingCartItem.setRealPrice(priceChangeItemEntity.getRealSkuPrice());
                    activity.pendingCartItem.setSkuRealPrice(priceChangeItemEntity.getRealSkuPrice());
                }
            }

            // Any entry in the expire list blocks the purchase; a null or empty list allows it.
            boolean canSell = skuExpires == null || skuExpires.length <= 0;
            if (canSell) {
                final OrderFeeEntity feeEntity = new OrderFeeEntity();
                feeEntity.setTotalPrice(checkgoodsresultentity.getTotalPrice());
                feeEntity.setTransportFee(checkgoodsresultentity.getTransportFee());
                final Intent intent = new Intent(activity, OrderConfirmActivity.class);
                intent.putExtra("FEE_ENTITY", JsonUtils.toJson(feeEntity));
                // The cart item updates above run before this serialization, so if orderItems
                // holds the pending cart item, its new amount and price are written.
                intent.putExtra("ORDER_ITEMS", JsonUtils.toJson(orderItems));
                activity.startActivity(intent);
            } else {
                activity.showToast("商品已下架");
            }
        }
    }
}
