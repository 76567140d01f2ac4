/*
 * Carries out the per-order buttons in the order list. Each action records the tapped order as the
 * activity's selectedOrder, which later steps read. It then opens another screen with the order's
 * data as extras, or it starts a payment path chosen by the order's pay way. Cancelling asks for
 * confirmation first.
 */
package com.nortanex.loveman.act;

import android.content.Intent;

import com.nortanex.loveman.act.order.OrderTransportInfoActivity;
import com.nortanex.loveman.beans.ProductInfoItemEntity;
import com.nortanex.loveman.info.OrderlistInfo;
import com.nortanex.loveman.ui.adapter.OrderActionCallback;
import com.nortanex.loveman.ui.view.PromptDialog;

class OrderActionListener
    implements OrderActionCallback
{

    final MyOrderActivity activity;

    OrderActionListener(MyOrderActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onViewLogistics(OrderlistInfo orderlistinfo)
    {
        activity.selectedOrder = orderlistinfo;
        Intent intent = new Intent(activity, OrderTransportInfoActivity.class);
        ProductInfoItemEntity aproductinfoitementity[] = orderlistinfo.getDataList();
        // Product count and the first product's cover are added only when the order has products;
        // with a null or empty array those extras are simply absent.
        if(aproductinfoitementity != null && aproductinfoitementity.length > 0)
        {
            intent.putExtra("PRODUCT_COUNT", orderlistinfo.getDataList().length);
            intent.putExtra("PRODUCT_COVER", orderlistinfo.getDataList()[0].getProductBaseInfoUrl());
        }
        intent.putExtra("DEVILIERYID", orderlistinfo.getTrackingNumber());
        intent.putExtra("TYPE", orderlistinfo.getDevliverCompanyCode());
        activity.startActivity(intent);
    }

    @Override
    public void onAssessOrder(OrderlistInfo orderlistinfo)
    {
        activity.selectedOrder = orderlistinfo;
        Intent intent = new Intent(activity, AssessGoodsActivity.class);
        intent.putExtra("ORDERID", activity.selectedOrder.getOrderInfoCode());
        activity.startActivity(intent);
    }

    @Override
    public void onPayOrder(OrderlistInfo orderlistinfo)
    {
        activity.selectedOrder = orderlistinfo;
        // Pay way 2 loads the order detail first and pay way 3 goes straight to payByWeixin; any
        // other value does nothing.
        if(2 == orderlistinfo.getPayWay())
            activity.loadOrderDetail();
        else
        if(3 == orderlistinfo.getPayWay())
            activity.payByWeixin();
    }

    @Override
    public void onCancelOrder(OrderlistInfo orderlistinfo)
    {
        // The dialog only shows a fixed prompt; the user's answer reaches
        // CancelOrderDialogListener, which is given this listener.
        PromptDialog dialog = new PromptDialog(activity, new CancelOrderDialogListener(this));
        dialog.setTitleText("\u60A8\u786E\u5B9A\u8981\u53D6\u6D88\u8BA2\u5355\u5417\uFF1F");
        dialog.show();
        // selectedOrder is recorded after the dialog is shown, so the order being cancelled stays
        // available to the confirmation path.
        activity.selectedOrder = orderlistinfo;
    }
}
