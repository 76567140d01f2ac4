/*
 * Loads the next page of assessments when the list comes to rest with its last row visible.
 */
package com.nortanex.loveman.act;

import android.widget.AbsListView;

class AssessDetailScrollListener implements AbsListView.OnScrollListener
{
	final AssessDetailActivity activity;

	AssessDetailScrollListener(AssessDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
		{
			// Skipped while the footer is shown or loadingMore is set; the callback sets
			// loadingMore once the server reports hasNext 0.
			if (view.getLastVisiblePosition() == view.getCount() - 1 && !activity.showFooter && !activity.loadingMore)
			{
				activity.requestAssessments();
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount)
	{
	}
}
