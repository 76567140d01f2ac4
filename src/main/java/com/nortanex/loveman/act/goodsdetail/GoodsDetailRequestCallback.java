/*
 * Handles a network response that refreshes the collected state. Both outcomes hide loading.
 * Success resets the detail fragment's store state to 0 when an instance exists and refreshes the
 * collect button; failure toasts the message.
 */
package com.nortanex.loveman.act.goodsdetail;

import net.tsz.afinal.exception.HttpException;

import com.nortanex.loveman.json.NetworkListener;

class GoodsDetailRequestCallback implements NetworkListener {
    final GoodsDetailActivity activity;

    GoodsDetailRequestCallback(GoodsDetailActivity activity) {
        this.activity = activity;

    }

    public void onDataRefreshed(String s) {
        activity.hideLoading();
        if(GoodsDetailFragment.instance != null)
            GoodsDetailFragment.instance.setStoreState(0);
        activity.refreshCollectButton();
    }

    @Override
    public void onFailed(int i, HttpException httpexception, String s) {
        activity.hideLoading();
        activity.showToast(s);
    }

    @Override
    public void onSuccess(Object obj) {
        // The response must be a String, because any other type makes this cast throw.
        onDataRefreshed((String) obj);
    }
}
