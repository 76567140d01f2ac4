package com.nortanex.loveman.act;

import android.widget.AbsListView;

class OrderListScrollListener
    implements android.widget.AbsListView.OnScrollListener
{

    final MyOrderActivity activity;

    OrderListScrollListener(MyOrderActivity myorderactivity)
    {
        activity = myorderactivity;
    }

    @Override
    public void onScroll(AbsListView abslistview, int i, int j, int k)
    {
    }

    @Override
    public void onScrollStateChanged(AbsListView abslistview, int i)
    {
        // Loads the next page only when scrolling stops (state 0) on the last item, no load is
        // running, and the end has not been reached.
        if(i == 0 && abslistview.getLastVisiblePosition() == -1 + abslistview.getCount() && !activity.isLoading && !activity.noMoreData)
            activity.loadOrderList();
    }
}
