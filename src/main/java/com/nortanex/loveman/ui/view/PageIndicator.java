/*
 * Indicator bound to a ViewPager, optionally at a start position. It also receives the pager's
 * page changes, can forward them to an extra listener, and has a hook for data changes.
 */
package com.nortanex.loveman.ui.view;

import android.support.v4.view.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener 
{

    public abstract void setViewPager(ViewPager viewPager);

    public abstract void setViewPager(ViewPager viewPager, int position);

    public abstract void setCurrentItem(int position);

    public abstract void setOnPageChangeListener(ViewPager.OnPageChangeListener changelistener);

    public abstract void notifyDataChanged();
}
