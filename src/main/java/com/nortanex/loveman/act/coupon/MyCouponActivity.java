/*
 * Shows the user's coupons as two swipeable pages under a two-tab header. A tap on a tab only
 * moves the ViewPager; the header is redrawn by PageChangeListener, which copies the new position
 * into currentTab and calls updateTabs, so the tabs follow both taps and swipes.
 */
package com.nortanex.loveman.act.coupon;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.base.BaseTitleActivity;

import net.tsz.afinal.annotation.view.ViewInject;

public class MyCouponActivity extends BaseTitleActivity implements View.OnClickListener {
    @Override
    protected void handleRight() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycoupons);
        setTitleText("我的优惠券");

        CouponPagerAdapter pagerAdapter = new CouponPagerAdapter(this, getSupportFragmentManager());

        // The injected view fields are used right after setContentView, so they must already be
        // filled at this point.
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
        tab0Layout.setOnClickListener(this);
        tab1Layout.setOnClickListener(this);

        // Draws the header for tab 0 once, since no page-selected event arrives for the initial
        // page.
        updateTabs();
    }

    @ViewInject(id = R.id.my_coupons_tab0_layout)
    private View tab0Layout;

    @ViewInject(id = R.id.my_coupons_tab1_layout)
    private View tab1Layout;

    @ViewInject(id = R.id.my_coupons_tab0_label)
    private TextView tab0Label;

    @ViewInject(id = R.id.my_coupons_tab1_label)
    private TextView tab1Label;

    @ViewInject(id = R.id.my_coupons_tab0_indicator)
    private View tab0Indicator;

    @ViewInject(id = R.id.my_coupons_tab1_indicator)
    private View tab1Indicator;

    @ViewInject(id = R.id.my_coupons_view_pager)
    private ViewPager viewPager;

    /**
     * Starts at 0 to match the pager's first page; only PageChangeListener changes it.
     */
    int currentTab = 0;

    /**
     * Any value other than 0 or 1 leaves the header unchanged.
     */
    final void updateTabs() {
        switch (currentTab) {
            case 0:
                tab0Label.setSelected(true);
                tab1Label.setSelected(false);
                tab0Indicator.setVisibility(View.VISIBLE);
                tab1Indicator.setVisibility(View.GONE);
                break;
            case 1:
                tab0Label.setSelected(false);
                tab1Label.setSelected(true);
                tab0Indicator.setVisibility(View.GONE);
                tab1Indicator.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_coupons_tab0_layout:
                viewPager.setCurrentItem(0);
                break;
            case R.id.my_coupons_tab1_layout:
                viewPager.setCurrentItem(1);
                break;
        }
    }
}
