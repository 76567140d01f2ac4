/*
 * Passes a tap on the fee row's coupon button to the adapter's listener as onSelectCoupon, and
 * does nothing while that listener is null.
 */
package com.nortanex.loveman.act.goodsdetail;

import android.view.View;

class CouponClickListener implements View.OnClickListener {

    final GoodsDetailOrderAdapter adapter;

    CouponClickListener(GoodsDetailOrderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onSelectCoupon();
        }
    }
}
