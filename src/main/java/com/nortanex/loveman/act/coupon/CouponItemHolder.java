/*
 * Holds the text and divider views of one coupon row, filled by FinalActivity.initInjectedView
 * from the ViewInject ids; MyCouponListAdapter creates one per inflated row and keeps it as the
 * row's tag for reuse.
 */
package com.nortanex.loveman.act.coupon;

import android.view.View;
import android.widget.TextView;

import com.nortanex.loveman.R;

import net.tsz.afinal.annotation.view.ViewInject;

class CouponItemHolder {
    final MyCouponListAdapter adapter;

    CouponItemHolder(MyCouponListAdapter adapter) {
        this.adapter = adapter;
    }

    @ViewInject(id = R.id.coupon_denomination_text)
    TextView denominationText;

    @ViewInject(id = R.id.coupon_condition_text)
    TextView conditionText;

    @ViewInject(id = R.id.coupon_range_text)
    TextView rangeText;

    @ViewInject(id = R.id.coupon_date_text)
    TextView dateText;

    @ViewInject(id = R.id.coupon_item_divider)
    View dividerView;
}
