/*
 * Tab tap handler for IconTabPageIndicator: switches its ViewPager to the tapped tab's index and
 * reports a reselect when that tab was already current.
 */
package com.nortanex.loveman.ui.view;

import android.view.View;

class IconTabClickListener implements android.view.View.OnClickListener
{

	IconTabClickListener(IconTabPageIndicator iconTabPageIndicator) {
        this.indicator = iconTabPageIndicator;
    }
    
    final IconTabPageIndicator indicator;
    
    
    public void onClick(View v)
    {
        // The cast requires that this listener is only set on IconTabView instances.
        IconTabView tabview = (IconTabView)v;
        int old = indicator.viewPager.getCurrentItem();
        int new_ = tabview.getIndex();
        indicator.viewPager.setCurrentItem(new_);
        if(old == new_ && indicator.reselectedListener != null)
            indicator.reselectedListener.onTabReselected(new_);
    }
}
