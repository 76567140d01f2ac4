/*
 * Loads the next favourites page when scrolling stops with the last row visible, unless a load is
 * running or the last page has been reached.
 */
package com.nortanex.loveman.act;

import android.widget.AbsListView;

class MyCollectScrollListener implements AbsListView.OnScrollListener
{
	final MyCollectActivity activity;

	MyCollectScrollListener(MyCollectActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
		{
			if (view.getLastVisiblePosition() == view.getCount() - 1)
			{
				// Both flags are kept by MyCollectCallback, which clears loadingMore on every
				// response.
				if (activity.loadingMore == false && activity.isLastPage == false)
				{
					activity.loadCollections();
				}
			}
		}

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount)
	{
	}
}
