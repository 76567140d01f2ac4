/*
 * Keeps MyForumPostsActivity's tab row in step with its ViewPager: each page selection stores the
 * new index in currentTab and then calls updateTabs.
 */
package com.nortanex.loveman.act.me;

import android.support.v4.view.ViewPager;

class MyPostsPageListener implements ViewPager.OnPageChangeListener {
    final MyForumPostsActivity activity;

    MyPostsPageListener(MyForumPostsActivity myForumPostsActivity) {
        this.activity = myForumPostsActivity;
    }

    public void onPageScrolled(int i, float v, int i1) {
    }

    public void onPageScrollStateChanged(int i) {
    }

    public void onPageSelected(int index) {
        this.activity.currentTab = index;
        this.activity.updateTabs();
    }
}
