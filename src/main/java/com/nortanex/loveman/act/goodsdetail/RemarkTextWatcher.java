/*
 * Keeps the order note in step with its text field by writing the field's full text into the
 * holder owner's remark after each edit.
 */
package com.nortanex.loveman.act.goodsdetail;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 订单备注输入：保存到适配器的 remark。
 */
class RemarkTextWatcher implements TextWatcher {
    final OrderFeeViewHolder owner;

    RemarkTextWatcher(OrderFeeViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The whole current text replaces remark on every change, so clearing the field leaves an
        // empty string rather than null.
        owner.owner.remark = s.toString();
    }
}
