/*
 * Keeps MyCouponActivity's tab header in step with the ViewPager: when a page becomes selected, by
 * swipe or by a tab tap through setCurrentItem, it stores the position and redraws the tabs.
 */
package com.nortanex.loveman.act.coupon;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final MyCouponActivity activity;

    PageChangeListener(MyCouponActivity activity) {
        this.activity = activity;
    }

    // page scrolled
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    // page selected: sync the tab header
    @Override
    public void onPageSelected(int position) {
        activity.currentTab = position;
        activity.updateTabs();
    }

    // scroll state changed
    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
