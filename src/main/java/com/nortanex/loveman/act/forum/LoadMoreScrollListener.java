/*
 * Scroll listener that triggers loading the next page of comments once the list comes to rest with
 * its last item visible.
 */
package com.nortanex.loveman.act.forum;

import android.widget.AbsListView;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {

    final ForumPostDetailActivity activity;

    LoadMoreScrollListener(ForumPostDetailActivity activity) {
        this.activity = activity;
    }

    // 当滚动中
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    // 当滚动状态改变时候回调 SCROLL_STATE_IDLE空闲 不滚动 静止状态
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            int lastVisiblePosition = view.getLastVisiblePosition();// 获取出现的最后一个item位置
            // Example: with 20 rows, getCount() minus 1 is 19, so the load fires only when row 19
            // is the last visible position.
            if (lastVisiblePosition == (view.getCount() - 1)) { // 如果出现的最后一个等于总个数-1（代表加载更多）
                // Both flags are checked so a second request is not started while one is already
                // running.
                if (!activity.loading && !activity.commentsLoading) {
                    activity.loadComments();
                }
            }
        }
    }

}
