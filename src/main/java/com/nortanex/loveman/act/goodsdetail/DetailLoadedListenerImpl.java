/*
 * Runs when the detail fragment reports its data loaded. It refreshes the activity's collect
 * button and copies the fragment's recommended products to the activity and, if one exists, to the
 * recommend fragment. It then switches between the service button and the bottom bar by sale
 * state.
 */
package com.nortanex.loveman.act.goodsdetail;

import android.view.View;

class DetailLoadedListenerImpl implements ConfirmCallback {

    final GoodsDetailPagerAdapter pagerAdapter;

    DetailLoadedListenerImpl(GoodsDetailPagerAdapter adapter) {
        pagerAdapter = adapter;

    }

    @Override
    public void onConfirm() {
        pagerAdapter.activity.refreshCollectButton();
        // Reads the static detail fragment instance without a null check, so that instance must be
        // set whenever onConfirm runs.
        pagerAdapter.activity.recommendedProducts = GoodsDetailFragment.instance.getRecommendProducts();

        if(GoodsDetailFragment.instance.isProductOnSale()){
            pagerAdapter.activity.serviceButton.setVisibility(View.VISIBLE);
            pagerAdapter.activity.bottomBar.setVisibility(View.GONE);
        }else{
            pagerAdapter.activity.serviceButton.setVisibility(View.GONE);
            pagerAdapter.activity.bottomBar.setVisibility(View.VISIBLE);
        }

        if(GoodsRecommandFragment.instance != null)
            GoodsRecommandFragment.instance.setProducts(GoodsDetailFragment.instance.getRecommendProducts());
    }
}
