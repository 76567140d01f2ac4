/*
 * Marks MyCouponFragment as refreshing and asks it to load when the user pulls the list; a pull
 * during a running load is closed at once, since requestCoupons would ignore it.
 */
package com.nortanex.loveman.act.coupon;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;

class RefreshHandler extends PtrDefaultHandler {
    final MyCouponFragment fragment;

    RefreshHandler(MyCouponFragment fragment) {
        this.fragment = fragment;
    }

    // pull-to-refresh started: reload from the first page
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        if (fragment.loading) {
            frame.refreshComplete();
            return;
        }
        fragment.refreshing = true;
        fragment.requestCoupons();
    }
}
