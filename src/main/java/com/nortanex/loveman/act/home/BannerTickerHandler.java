/*
 * Advances the home ticker. Each message steps the adapter's ticker index, shows that item's name,
 * and reposts itself 5 seconds later. The repost happens even when the list is empty or no view is
 * set, and the loop continues until the pending messages are removed.
 */
package com.nortanex.loveman.act.home;

import android.os.Handler;
import android.os.Message;

import com.nortanex.loveman.act.home.entity.BannerItemEntity;

class BannerTickerHandler extends Handler {
    final HomeBannerAdapter adapter;

    BannerTickerHandler(HomeBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (adapter.tickerBanners != null && adapter.tickerBanners.size() > 0) {
            if (adapter.tickerView != null) {
                // After startTicker resets the index to 0, a list of three items shows in the
                // order 1, 2, 0, 1 and so on.
                adapter.tickerIndex = (adapter.tickerIndex + 1) % adapter.tickerBanners.size();
                BannerItemEntity tickerItem =
                        adapter.tickerBanners.get(adapter.tickerIndex);
                adapter.tickerView.setText(tickerItem.getBaseActivityName());
            }
        }
        adapter.tickerHandler.sendEmptyMessageDelayed(0, 5000L);
    }
}
