/*
 * Loads the next page when scrolling stops with the last row, the loading footer, on screen, as
 * long as no load is running and the last result said another page exists.
 */
package com.nortanex.loveman.act.coupon;

import android.widget.AbsListView;

class ScrollListener implements AbsListView.OnScrollListener {
    final MyCouponFragment fragment;

    ScrollListener(MyCouponFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                if (!fragment.loading && fragment.hasNextPage) {
                    fragment.requestCoupons();
                }
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
