/*
 * Keeps the tab row in step with the pager by checking the tab whose child index equals the
 * selected page.
 */
package com.nortanex.loveman.act.userDetail;

import android.support.v4.view.ViewPager;

class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	final GiftsActivity activity;

	PageChangeListener(GiftsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.tabGroup.check(activity.tabGroup.getChildAt(position).getId());
	}
}
