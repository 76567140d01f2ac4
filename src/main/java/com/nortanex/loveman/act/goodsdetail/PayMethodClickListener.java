/*
 * Handles taps on OrderConfirmActivity's list rows. Type 1 rows open address editing, and type 4
 * rows select a pay method and request the fee again; other row types are ignored.
 */
package com.nortanex.loveman.act.goodsdetail;

import android.content.Intent;
import android.view.View;

import com.nortanex.loveman.act.AddressEditActivity;
import com.nortanex.loveman.act.goodsdetail.entity.PayItemEntity;
import com.nortanex.loveman.base.OnItemClickListener;

/**
 * Clicks on the confirm list, dispatched on the row type (adapter.getItemViewType).
 */
class PayMethodClickListener implements OnItemClickListener {
    final OrderConfirmActivity activity;

    PayMethodClickListener(OrderConfirmActivity orderConfirmActivity) {
        this.activity = orderConfirmActivity;
    }

    @Override
    public void onItemClick(View view, int i) {
        switch (this.activity.adapter.getItemViewType(i)) {
            case 1:
                // Rows of type 1 open address editing, whose result returns under
                // request code 102.
                Intent intent = new Intent(this.activity, AddressEditActivity.class);
                this.activity.startActivityForResult(intent, 102);
                return;
            case 4:
                // A type 4 row is assumed to hold a PayItemEntity at that position.
                PayItemEntity payItemEntity = (PayItemEntity) this.activity.adapter.getItem(i);
                // State "2" marks a pay method that cannot be chosen yet: its name is shown in a
                // not-yet-available toast and the current selection stays.
                if ("2".equals(payItemEntity.getState())) {
                    this.activity.showToast(new StringBuilder(String.valueOf(payItemEntity.getPayName())).append("开发中,敬请期待").toString());
                    return;
                }
                // The new choice is stored in both the activity and the adapter, the list is
                // redrawn, and then refreshOrderFee asks for the fee under this pay way.
                this.activity.payItem = payItemEntity;
                this.activity.adapter.setSelectedPay(this.activity.payItem);
                this.activity.adapter.notifyDataSetChanged();
                this.activity.refreshOrderFee();
                return;
            default:
                return;
        }
    }
}
