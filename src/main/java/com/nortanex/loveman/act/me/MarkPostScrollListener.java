/*
 * Asks MyMarkPostFragment for the next page once scrolling settles with the final row on screen.
 * The request is skipped while one is in flight, or after a short page has set noMoreData.
 */
package com.nortanex.loveman.act.me;

import android.widget.AbsListView;

class MarkPostScrollListener implements AbsListView.OnScrollListener {

  final MyMarkPostFragment fragment;

  MarkPostScrollListener(MyMarkPostFragment fragment) {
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

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem,
      int visibleItemCount, int totalItemCount) {
  }

}
