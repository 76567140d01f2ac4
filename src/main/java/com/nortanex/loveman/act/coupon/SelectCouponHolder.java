/*
 * Keeps the condition text and check icon of one selection row, injected by id and stored by
 * SelectCouponAdapter as the row's tag for reuse.
 */
package com.nortanex.loveman.act.coupon;

import android.widget.ImageView;
import android.widget.TextView;

import com.nortanex.loveman.R;

import net.tsz.afinal.annotation.view.ViewInject;

class SelectCouponHolder {
    final SelectCouponAdapter owner;

    SelectCouponHolder(SelectCouponAdapter owner) {
        this.owner = owner;
    }

    @ViewInject(id = R.id.coupon_select_condition_text)
    TextView conditionText;

    @ViewInject(id = R.id.coupon_select_check_icon)
    ImageView checkIcon;
}
