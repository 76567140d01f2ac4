/*
 * Gives the banner a new ProductPicBannerHolder each time a holder is requested, each tied to the
 * same GoodsDetailAdapter passed in at construction.
 */
package com.nortanex.loveman.act.goodsdetail;

import com.nortanex.loveman.ui.banner.convenientbanner.HolderCreator;

class BannerHolderCreator implements HolderCreator {
    final GoodsDetailAdapter adapter;

    BannerHolderCreator(GoodsDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public ProductPicBannerHolder createHolder() {
        return new ProductPicBannerHolder(adapter);
    }
}
