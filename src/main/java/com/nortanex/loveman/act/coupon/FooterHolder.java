/*
 * Keeps the separator view of MyCouponListAdapter's footer row, injected by id and stored as that
 * row's tag.
 */
package com.nortanex.loveman.act.coupon;

import android.view.View;

import com.nortanex.loveman.R;

import net.tsz.afinal.annotation.view.ViewInject;

class FooterHolder {
    final MyCouponListAdapter adapter;

    FooterHolder(MyCouponListAdapter adapter) {
        this.adapter = adapter;
    }

    @ViewInject(id = R.id.my_coupon_list_footer_view)
    View footerView;
}
