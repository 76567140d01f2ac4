/*
 * Connects the pull-to-refresh frame to MyMarkPostFragment. Starting a pull sets isRefreshing and
 * calls loadPosts, which then asks for a fresh first page; a pull made while a load is running is
 * ended right away.
 */
package com.nortanex.loveman.act.me;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class MarkPostRefreshHandler implements PtrHandler {

  final MyMarkPostFragment fragment;

  MarkPostRefreshHandler(MyMarkPostFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefreshBegin(PtrFrameLayout frame) {
    if (fragment.isLoading) {
      // Closes the header at once, so it doesn't stay open waiting for a result that this pull
      // never requested.
      frame.refreshComplete();
      return;
    }
    fragment.isRefreshing = true;
    fragment.loadPosts();
  }

  @Override
  public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
    return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
  }

}
