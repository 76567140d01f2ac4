/*
 * Writes the result of MyCouponFragment's coupon-list request back into the fragment's shared
 * paging flags, item lists and views. On success it ends loading, empties both lists first on a
 * refresh, advances the page, appends the coupons and sets whether another page exists. On failure
 * it only resets the flags and views and shows the message.
 */
package com.nortanex.loveman.act.coupon;

import com.nortanex.loveman.act.coupon.entity.CouponDataEntity;
import com.nortanex.loveman.act.coupon.entity.CouponItemEntity;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class CouponRequestCallback implements NetworkListener {
    final MyCouponFragment fragment;

    CouponRequestCallback(MyCouponFragment fragment) {
        this.fragment = fragment;
    }

    public void handleResult(CouponDataEntity data) {
        fragment.hideLoading();
        fragment.refreshLayout.refreshComplete();
        fragment.loading = false;

        // A refresh discards everything shown so far; resetting start to 0 here means the
        // increment below leaves it at 1 for the next scroll load.
        if (fragment.refreshing) {
            fragment.refreshing = false;
            fragment.page.setStart(0);
            fragment.hasNextPage = false;
            fragment.validItems.clear();
            fragment.expiredItems.clear();
        }

        fragment.page.setStart(fragment.page.getStart() + 1);

        if (data != null) {
            CouponItemEntity[] coupons = null;
            // State 1 takes the general list and any other state takes the effective list; either
            // way the coupons go into validItems.
            if (fragment.couponState == 1) {
                coupons = data.getDataList();
            } else {
                coupons = data.getEffectiveDataList();
            }

            if (coupons != null) {
                for (CouponItemEntity coupon : coupons) {
                    fragment.validItems.add(coupon);
                }
            }

            coupons = data.getExpireDataList();
            if (coupons != null) {
                for (CouponItemEntity coupon : coupons) {
                    fragment.expiredItems.add(coupon);
                }
            }

            if (data.getHasNext() == 1) {
                fragment.hasNextPage = true;
            } else {
                fragment.hasNextPage = false;
            }
        } else {
            // Without data the next-page flag is set, so reaching the list end asks the server
            // again.
            fragment.hasNextPage = true;
        }

        // Once the lists are filled, so the empty view sees this page.
        fragment.setLoadingVisible();
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(Object o) {
        CouponDataEntity data = (CouponDataEntity) o;
        handleResult(data);
    }

    @Override
    public void onFailed(int i, HttpException e, String s) {
        // Lists and page are left as they were, so the next load asks for the same page again.
        fragment.loading = false;
        fragment.refreshing = false;
        fragment.setLoadingVisible();
        fragment.refreshLayout.refreshComplete();
        fragment.hideLoading();
        fragment.showToast(s);
    }
}
