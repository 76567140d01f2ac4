/*
 * Supplies the two pages of MyCouponActivity's ViewPager, each a MyCouponFragment whose arguments
 * carry a state value equal to its position; the fragment reads that value to pick the request
 * state and the list's display mode.
 */
package com.nortanex.loveman.act.coupon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class CouponPagerAdapter extends FragmentPagerAdapter {
    final MyCouponActivity activity;

    public CouponPagerAdapter(MyCouponActivity activity, FragmentManager fm) {
        super(fm);

        this.activity = activity;
    }

    // fragment for the given page
    @Override
    public Fragment getItem(int position) {
        // Stays null for any position other than 0 or 1; getCount keeps the pager from asking for
        // those.
        MyCouponFragment fragment = null;

        switch (position) {
            case 0:
                fragment = new MyCouponFragment();
                Bundle b1 = new Bundle();
                b1.putInt(MyCouponFragment.STATE_KEY, 0);
                fragment.setArguments(b1);
                break;

            case 1:
                fragment = new MyCouponFragment();
                Bundle b2 = new Bundle();
                b2.putInt(MyCouponFragment.STATE_KEY, 1);
                fragment.setArguments(b2);
                break;
        }

        return fragment;
    }

    // page count
    @Override
    public int getCount() {
        // Must match the cases handled in getItem(int).
        return 2;
    }
}
