/*
 * Receives the goods detail response and pushes it into GoodsDetailFragment. It stores the result
 * and its coupon on the fragment and hands each section to detailAdapter. It then refreshes the
 * list once, fires the fragment's ConfirmCallback if one is set, and records a tracking event. On
 * failure it hides loading and shows the error message.
 */
package com.nortanex.loveman.act.goodsdetail;

import com.nortanex.loveman.act.goodsdetail.entity.GoodsDetailResultEntity;
import com.nortanex.loveman.json.NetworkListener;
import com.nortanex.loveman.util.EventTracker;

import net.tsz.afinal.exception.HttpException;

class DetailDataCallback implements NetworkListener {

    final GoodsDetailFragment fragment;

    DetailDataCallback(GoodsDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void showDetail(GoodsDetailResultEntity result) {
        fragment.hideLoading();
        // A null result only hides loading, and nothing is stored or refreshed.
        if (result != null) {

            fragment.detailResult = result;

            // The coupon is kept on the fragment because GoodsDetailActionHandler.onCouponClicked
            // reads its id from there.
            fragment.coupon = result.getProductCouponInfo();
            fragment.detailAdapter.setEmptyText(result
                    .getReduceTransportFeeInfo());
            fragment.detailAdapter.setCoupon(result.getProductCouponInfo());
            fragment.detailAdapter.setServiceInfo(result.getGoodsServerInfo());
            fragment.detailAdapter.setEvaluationData(result
                    .getProductReviewInfo());
            fragment.detailAdapter.setGoodsDetail(result.getProductBaseInfo());
            // Requires getRandomProductInfo() to be non-null, or this line throws before the list
            // is refreshed.
            fragment.detailAdapter.setRecommendProducts(result
                    .getRandomProductInfo().getDataList());
            // A single notify after all the setters redraws every section together.
            fragment.detailAdapter.notifyDataSetChanged();

            if (fragment.callback != null) {
                fragment.callback.onConfirm();
            }

            // Runs after the confirm callback, and needs productBaseInfo and its productInfo to be
            // non-null.
            EventTracker.trackGoodsDetail(fragment.getActivity(),fragment.productBaseId,
                    result.getProductBaseInfo().getProductInfo().getProductBaseTitle());
        }
    }

    @Override
    public void onFailed(int statusCode, HttpException e, String errorMsg) {
        fragment.hideLoading();
        fragment.showToast(errorMsg);
    }

    @Override
    public void onSuccess(Object data) {

        GoodsDetailResultEntity result = (GoodsDetailResultEntity) data;

        showDetail(result);

    }
}
