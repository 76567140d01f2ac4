/*
 * Callback contract through which the home list's click listeners hand a tapped ticker, shortcut,
 * secondary, topic or carousel item outward.
 */
package com.nortanex.loveman.act.home;

import com.nortanex.loveman.act.home.entity.BannerItemEntity;

public interface BannerActionListener {
    void onTickerClick(BannerItemEntity tickerItem);

    void onShortcutClick(BannerItemEntity bannerItemEntity);

    void onSecondaryClick(BannerItemEntity bannerItemEntity);

    void onTopicClick(BannerItemEntity item);

    void onBannerImageClick(int position);
}
