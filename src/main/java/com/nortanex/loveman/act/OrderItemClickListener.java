/*
 * Looks the tapped order up in MyOrderActivity's orders list, keeps it as selectedOrder, and hands
 * only its order info code to OrderDetailActivity.
 */
package com.nortanex.loveman.act;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.nortanex.loveman.act.order.OrderDetailActivity;

/**
 * A row tap (the view may be null) selects the order and opens its detail screen.
 */
class OrderItemClickListener implements AdapterView.OnItemClickListener
{
    final MyOrderActivity activity;

    OrderItemClickListener(MyOrderActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // position indexes orders directly, so the list must match the adapter's rows one to one
        // or the wrong order is picked.
        activity.selectedOrder = activity.orders.get(position);
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra(OrderDetailActivity.ORDER_INFO_CODE_EXTRA, activity.selectedOrder.getOrderInfoCode());
        activity.startActivity(intent);
    }
}
