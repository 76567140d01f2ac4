/*
 * Turns a tap on the coupon selection list into SelectCouponActivity's selectedCoupon, then hands
 * it to the adapter and redraws so the check marks move.
 */
package com.nortanex.loveman.act.coupon;

import android.view.View;
import android.widget.AdapterView;

import com.nortanex.loveman.act.coupon.entity.CouponItemEntity;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final SelectCouponActivity activity;

    ItemClickListener(SelectCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any row past the array, which is the trailing no-coupon row the adapter adds, clears the
        // selection; with 3 coupons, position 3 gives null.
        if (activity.coupons == null) {
            activity.selectedCoupon = null;
        } else if (activity.coupons.length > position) {
            // The array element itself is stored, so the adapter finds it by couponId.
            CouponItemEntity selectedCoupon = activity.coupons[position];

            activity.selectedCoupon = selectedCoupon;
        } else {
            activity.selectedCoupon = null;
        }

        activity.adapter.setSelectedCoupon(activity.selectedCoupon);
        activity.adapter.notifyDataSetChanged();
    }
}
