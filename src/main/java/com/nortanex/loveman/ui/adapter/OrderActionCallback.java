/*
 * Receives the order behind a tapped order list button: cancel, view logistics, assess or pay.
 */
package com.nortanex.loveman.ui.adapter;

import com.nortanex.loveman.info.OrderlistInfo;

/**
 * 订单列表按钮的操作回调
 */
public interface OrderActionCallback {

    void onCancelOrder(OrderlistInfo order);

    void onViewLogistics(OrderlistInfo order);

    void onAssessOrder(OrderlistInfo order);

    void onPayOrder(OrderlistInfo order);
}
