/*
 * Forwards a click on any view it is attached to into the adapter's actionListener as a coupon
 * click, and does nothing while that listener is null.
 */
package com.nortanex.loveman.act.goodsdetail;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final GoodsDetailAdapter adapter;

    ActionClickListener(GoodsDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if(adapter.actionListener !=null) {
            adapter.actionListener.onCouponClicked();
        }
    }
}
