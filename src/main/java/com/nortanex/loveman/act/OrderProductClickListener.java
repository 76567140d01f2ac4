/*
 * Opens the goods detail screen for a product tapped inside an order and ignores position
 * selections.
 */
package com.nortanex.loveman.act;

import android.content.Intent;

import com.nortanex.loveman.act.goodsdetail.GoodsDetailActivity;
import com.nortanex.loveman.act.me.ProductSelectListener;
import com.nortanex.loveman.beans.ProductInfoItemEntity;

class OrderProductClickListener
    implements ProductSelectListener
{

    final MyOrderActivity activity;

    OrderProductClickListener(MyOrderActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSelectPosition(int i)
    {
    }

    @Override
    public void onSelectProduct(ProductInfoItemEntity productinfoitementity)
    {
        Intent intent = new Intent(activity, GoodsDetailActivity.class);
        // Only the product base id crosses to the detail screen, under the PRODUCT_BASEID key,
        // which the receiving activity must read by that same name.
        intent.putExtra("PRODUCT_BASEID", productinfoitementity.getProductBaseId());
        activity.startActivity(intent);
    }
}
