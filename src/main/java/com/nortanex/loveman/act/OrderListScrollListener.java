/*
 * Loads the next page of orders when scrolling stops with the last row visible, unless a load is
 * already running or no more data exists.
 */
package com.nortanex.loveman.act;

import android.widget.AbsListView;

class OrderListScrollListener
    implements android.widget.AbsListView.OnScrollListener
{

    final MyOrderActivity activity;

    OrderListScrollListener(MyOrderActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int i, int j, int k)
    {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int i)
    {
        // State 0 is AbsListView.SCROLL_STATE_IDLE; with 20 rows, the load starts only when
        // position 19 is the last visible row.
        if(i == 0 && view.getLastVisiblePosition() == -1 + view.getCount() && !activity.isLoading && !activity.noMoreData)
            activity.loadOrderList();
    }
}
