/*
 * Supplies MainActivity's fragment list to a view pager and to a section-style tab indicator. Page
 * titles and section positions come from each fragment, and the badge value for a position comes
 * from the activity's cartBadgeCount.
 */
package com.nortanex.loveman;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.nortanex.loveman.frag.BaseFragment;
import com.nortanex.loveman.ui.view.SectionAdapter;

import java.util.List;

/**
 * 主界面Pager适配器
 */

class MainPagerAdapter extends FragmentPagerAdapter implements SectionAdapter {

    private List<BaseFragment> fragments;
    final MainActivity activity;

    public MainPagerAdapter(MainActivity mainActivity, List<BaseFragment> fragments, FragmentManager fm) {
        super(fm);
        this.activity = mainActivity;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getFragmentTag();
    }

    @Override
    public int getSectionCount() {
        return fragments.size();
    }

    /**
     * Returns the fragment's own page index, so sections map to pages only as each BaseFragment
     * reports them.
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
        return fragments.get(sectionIndex).getPageIndex();
    }

    /**
     * Index 3 matches the tab that ShoppingCartCountCallback badges, so the value read here is the
     * total it last stored.
     */
    @Override
    public int getSectionForPosition(int position) {
        // 只有购物车页显示数量
        if (position == 3)
            return activity.cartBadgeCount;
        else
            return 0;
    }
}
