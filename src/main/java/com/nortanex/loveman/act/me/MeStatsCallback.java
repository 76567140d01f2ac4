/*
 * Fills the five counters on the Me screen from the server's stats reply: orders, saved products,
 * gold, posts and coupons.
 */
package com.nortanex.loveman.act.me;

import com.nortanex.loveman.act.me.entity.UserMeEntity;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class MeStatsCallback implements NetworkListener {
    final MeFragment fragment;

    MeStatsCallback(MeFragment meFragment) {
        this.fragment = meFragment;
    }

    public void updateStats(UserMeEntity entity) {
        // A null reply leaves the counters as they were, and onFailed ignores errors in the same
        // way.
        if (entity != null) {
            // Each number is shown as plain decimal text through String.valueOf.
            this.fragment.orderCountText.setText(String.valueOf(entity.getOrderCount()));
            this.fragment.collectCountText.setText(String.valueOf(entity.getUserStoreProductCount()));
            this.fragment.goldCountText.setText(String.valueOf(entity.getGoldMoney()));
            this.fragment.forumCountText.setText(String.valueOf(entity.getPostCount()));
            this.fragment.couponCountText.setText(String.valueOf(entity.getCouponCount()));
        }
    }

    public void onFailed(int errno, HttpException e, String err) {
    }

    @Override
    public void onSuccess(Object o) {
        updateStats((UserMeEntity) o);
    }
}
