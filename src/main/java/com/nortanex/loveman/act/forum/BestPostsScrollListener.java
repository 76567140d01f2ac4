/*
 * Loads the next page of best posts when scrolling stops with the last row visible, guarded by the
 * loading and isLastPage flags that BestPostsLoadCallback maintains.
 */
package com.nortanex.loveman.act.forum;

import android.widget.AbsListView;

/**
 * 列表滚动事件监听器
 *
 */
class BestPostsScrollListener implements AbsListView.OnScrollListener {
    final ForumBestPostsFragment fragment;

    BestPostsScrollListener(ForumBestPostsFragment forumBestPostsFragment) {
        this.fragment = forumBestPostsFragment;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 停止滚动且已到底部时加载下一页
        if ((scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) && (view.getLastVisiblePosition() == view.getCount() - 1) && (!this.fragment.loading)
                && (!this.fragment.isLastPage)) {
            // Requires the last row of any kind to be visible, since ListView.getCount also counts
            // header and footer rows.
            this.fragment.loadPosts();
        }
    }
}
