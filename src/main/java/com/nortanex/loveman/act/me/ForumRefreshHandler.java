/*
 * Connects the pull-to-refresh frame to MyForumnPostsFragment. A pull sets isRefreshing and calls
 * loadPosts, which then requests a fresh first page; a pull that starts while a load is running is
 * closed at once.
 */
package com.nortanex.loveman.act.me;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class ForumRefreshHandler implements PtrHandler {

  final MyForumnPostsFragment fragment;

  ForumRefreshHandler(MyForumnPostsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefreshBegin(PtrFrameLayout frame) {
    if (fragment.isLoading) {
      frame.refreshComplete();
      return;
    }
    fragment.isRefreshing = true;
    fragment.loadPosts();
  }

  @Override
  public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
    // A pull may start only when the list cannot scroll any further up.
    return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
  }

}
