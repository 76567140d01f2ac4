/*
 * Supplies the fragments for the product detail pager. getCount reports one page, so the pager
 * asks getItem only for position 0. That page is the detail fragment, built from the activity's
 * launch intent and hooked to DetailLoadedListenerImpl, so the end of loading updates the
 * activity's views.
 */
package com.nortanex.loveman.act.goodsdetail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class GoodsDetailPagerAdapter extends FragmentPagerAdapter {
    /**
     * Activity shared with DetailLoadedListenerImpl, which reaches the activity's views through
     * this field.
     */
    final GoodsDetailActivity activity;

    public GoodsDetailPagerAdapter(GoodsDetailActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    // Number of pages
    @Override
    public int getCount() {
        return 1;
    }

    // Creates the fragment for the page at the given position
    @Override
    public Fragment getItem(int pos) {
        Fragment realFragment = null;
        switch (pos) {
            case 0: {
                Bundle bundle = new Bundle();
                // Setting activity.productId here is a side effect, so the id exists only after
                // the pager creates this page. FragmentPagerAdapter calls getItem only when the
                // fragment is not already in its FragmentManager.
                activity.productId = activity.getIntent().getStringExtra("PRODUCT_BASEID");
                bundle.putString("PRODUCT_BASEID", activity.productId);
                GoodsDetailFragment goodsDetailFragment = new GoodsDetailFragment();
                // The listener is attached before the fragment is returned, so it is in place when
                // the fragment reports its data loaded.
                goodsDetailFragment.setDetailCallback(new DetailLoadedListenerImpl(this));
                goodsDetailFragment.setArguments(bundle);
                realFragment = goodsDetailFragment;
                break;
            }
            case 1: {
                Bundle webBundle = new Bundle();
                activity.productId = activity.getIntent().getStringExtra("PRODUCT_BASEID");
                webBundle.putString("PRODUCT_ID", activity.productId);
                WebFragment webFragment = new WebFragment();
                activity.webFragment = webFragment;
                if (!activity.isInitialized) {
                    activity.webFragment.hideLoadingView();
                } else {
                    activity.webFragment.showLoadingView();
                }

                webFragment.setArguments(webBundle);
                realFragment = webFragment;
                break;
            }
            case 2: {
                GoodsRecommandFragment productRecommandFragment = new GoodsRecommandFragment();
                productRecommandFragment.setProducts(activity.recommendedProducts);
                realFragment = productRecommandFragment;
                break;
            }
        }
        return realFragment;
    }
}
