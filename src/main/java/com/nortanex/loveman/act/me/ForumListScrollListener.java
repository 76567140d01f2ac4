/*
 * Loads the next page of MyForumnPostsFragment when scrolling comes to rest with the list's final
 * row visible. The request is skipped while a load is running or after a short page has set
 * noMoreData.
 */
package com.nortanex.loveman.act.me;

import android.widget.AbsListView;

class ForumListScrollListener implements AbsListView.OnScrollListener {

  final MyForumnPostsFragment fragment;

  ForumListScrollListener(MyForumnPostsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
      if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
        if (!fragment.isLoading && !fragment.noMoreData) {
          fragment.loadPosts();
        }
      }
    }
  }

  /**
   * Left empty; only the transition to idle matters.
   */
  @Override
  public void onScroll(AbsListView view, int firstVisibleItem,
      int visibleItemCount, int totalItemCount) {
  }

}
