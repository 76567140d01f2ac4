/*
 * Reports the ticker entry currently shown, at tickerIndex, to the action listener. The size check
 * skips taps when the list is empty or shorter than the current index.
 */
package com.nortanex.loveman.act.home;

import android.view.View;

class TickerClickListener implements View.OnClickListener {
    final HomeBannerAdapter adapter;

    TickerClickListener(HomeBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.tickerBanners != null
                && adapter.tickerBanners.size() > adapter.tickerIndex) {
            if (adapter.actionListener != null) {
                adapter.actionListener.onTickerClick(
                        adapter.tickerBanners.get(adapter.tickerIndex));
            }
        }
    }
}
