/*
 * Applies the order confirm data to OrderConfirmActivity. It stores the fee details and updates
 * the price views. It then fills the adapter with the fee, coupons, pay methods and selected pay
 * method before redrawing the list.
 */
package com.nortanex.loveman.act.goodsdetail;

import com.nortanex.loveman.act.goodsdetail.entity.GetOrderConfirmResult;
import com.nortanex.loveman.act.goodsdetail.entity.PayItemEntity;
import com.nortanex.loveman.json.DataListener;

import net.tsz.afinal.exception.HttpException;

class OrderConfirmCallback implements DataListener<GetOrderConfirmResult> {
    final OrderConfirmActivity activity;

    OrderConfirmCallback(OrderConfirmActivity orderConfirmActivity) {
        this.activity = orderConfirmActivity;
    }

    @Override
    public void onFailed(int i, HttpException httpException, String str) {
        this.activity.hideLoading();
        this.activity.showToast(str);
    }

    @Override
    public void onSuccess(GetOrderConfirmResult getOrderConfirmResult) {
        this.activity.hideLoading();
        this.activity.feeEntity = getOrderConfirmResult.getBalanceDetailInfo();
        // feeEntity is assigned first so that updatePriceViews reads the new fee.
        this.activity.updatePriceViews();
        this.activity.adapter.setOrderFee(this.activity.feeEntity);
        PayItemEntity[] dataList = getOrderConfirmResult.getPayWayInfo().getDataList();
        // A null or empty pay method list keeps the previous payItem, which is still passed to
        // setSelectedPay below.
        if (dataList != null && dataList.length > 0) {
            this.activity.payItem = dataList[0];
        }
        this.activity.coupons = getOrderConfirmResult.getCouPonInfoList();
        this.activity.adapter.setCoupons(this.activity.coupons);
        this.activity.adapter.setPayItems(dataList);
        this.activity.adapter.setSelectedPay(this.activity.payItem);
        this.activity.feeEntity = getOrderConfirmResult.getBalanceDetailInfo();
        // The pay methods and fee rows are new, so the list is redrawn.
        this.activity.adapter.notifyDataSetChanged();
    }
}
