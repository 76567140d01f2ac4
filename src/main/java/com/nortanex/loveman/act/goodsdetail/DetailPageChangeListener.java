/*
 * Keeps the detail pager's web fragment and the activity's isInitialized flag in step with paging
 * on GoodsDetailActivity. While a drag or settle is under way the fragment is told paging started
 * and the flag is true. When the pager goes idle or a page is selected, both are reset. It also
 * records an analytics event for page 1 and opens a guide when page 0 is dragged nearly all the
 * way.
 */
package com.nortanex.loveman.act.goodsdetail;

import android.support.v4.view.ViewPager;
import android.util.Log;

import com.nortanex.loveman.util.EventTracker;

class DetailPageChangeListener implements ViewPager.OnPageChangeListener
{
	final GoodsDetailActivity activity;
	DetailPageChangeListener(GoodsDetailActivity act)
	{
		activity = act;
	}
	
	@Override
	public void onPageSelected(int position)
	{
		// webFragment may not exist yet, so it is checked first, while the flag is reset
		// regardless.
		if (activity.webFragment != null)
		{
			activity.webFragment.onPagingStopped();
		}
		activity.isInitialized = false;
		if (1 == position)
		{
			EventTracker.trackEvent(activity, "GOODSDETAIL_WEB");
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
		Log.d("tag", "from = " + position + ",to = " + positionOffsetPixels + ",arg1 = "
						+ positionOffset);
		if ((position == 0) && (positionOffsetPixels == 1))
		{
			if (positionOffset >= 0.9)
			{
				activity.openGuide();
			}
		}
	}

	@Override
	public void onPageScrollStateChanged(int state)
	{
		if (activity.webFragment != null)
		{
			if (state == ViewPager.SCROLL_STATE_IDLE)
			{
				activity.webFragment.onPagingStopped();
				activity.isInitialized = false;
			}
			else
			{
				activity.webFragment.onPagingStarted();
				activity.isInitialized = true;
			}
		}
	}
}
