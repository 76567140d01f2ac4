/*
 * Carries out user actions from the goods detail list on behalf of GoodsDetailFragment. These are
 * opening the review details, opening another product's detail screen, and claiming the shown
 * coupon. Coupon claiming opens the login screen unless the user is a standard user. Otherwise it
 * sends a request, and CouponReceiveCallback reports the result.
 */
package com.nortanex.loveman.act.goodsdetail;

import android.content.Intent;

import com.nortanex.loveman.act.AssessDetailActivity;
import com.nortanex.loveman.act.coupon.CouponUseRequest;
import com.nortanex.loveman.act.login.LoginRegActivity;
import com.nortanex.loveman.beans.ProductInfoItemEntity;
import com.nortanex.loveman.util.UserSession;

class GoodsDetailActionHandler implements GoodsDetailCallback {
    final GoodsDetailFragment fragment;
    GoodsDetailActionHandler(GoodsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAssessClicked() {
        Intent intent = new Intent(fragment.getActivity(), AssessDetailActivity.class);
        // Uses the same key and value as GoodsDetailItemClickListener passes to the review screen.
        intent.putExtra("productBaseId",
                fragment.productBaseId);
        fragment.startActivity(intent);
    }

    @Override
    public void onProductClicked(ProductInfoItemEntity product) {
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(),
                GoodsDetailActivity.class);
        // Opens a new GoodsDetailActivity for the tapped recommendation, keyed by its product base
        // id.
        intent.putExtra("PRODUCT_BASEID",
                product.getProductBaseId());
        fragment.startActivity(intent);
    }

    @Override
    public void onCouponClicked() {
        if (UserSession.isStandardUser()) {
            CouponUseRequest couponUseRequest = new CouponUseRequest();
            couponUseRequest.setUserId(UserSession.getUserInfoId());
            // Reads fragment.coupon, which DetailDataCallback.showDetail sets when the detail data
            // arrives.
            couponUseRequest.setCouponId(fragment.coupon.getCouponId());
            couponUseRequest
                    .setNetworkListener(new CouponReceiveCallback(this));
            // Loading is shown before the request starts, and CouponReceiveCallback hides it on
            // both success and failure.
            fragment.showLoading();
            couponUseRequest.getDataFromServer();
        } else {
            Intent intent = new Intent(fragment.getActivity(),
                    LoginRegActivity.class);
            fragment.startActivity(intent);
        }
    }
}
