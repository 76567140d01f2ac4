/*
 * Factory handed to the carousel's setPages; each createHolder call returns a new
 * BannerImageHolder tied to the same adapter.
 */
package com.nortanex.loveman.act.home;

import com.nortanex.loveman.ui.banner.convenientbanner.HolderCreator;

class BannerViewHolderFactory implements HolderCreator {
    final HomeBannerAdapter adapter;

    BannerViewHolderFactory(HomeBannerAdapter adapter) {
        this.adapter = adapter;
    }

    public BannerImageHolder newHolder() {
        return new BannerImageHolder(adapter);
    }

    @Override
    public Object createHolder() {
        return newHolder();
    }
}
