/*
 * Links the pull-to-refresh frame to ForumBestPostsFragment. A pull is allowed only when the
 * content can be pulled down from its top. Starting one flags a refresh and requests posts.
 */
package com.nortanex.loveman.act.forum;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 列表下拉刷新回调
 *
 */
class BestPostsPtrHandler implements PtrHandler {
    final ForumBestPostsFragment fragment;

    BestPostsPtrHandler(ForumBestPostsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Must be set before loadPosts so that BestPostsLoadCallback clears postList and resets
        // paging when the result arrives.
        this.fragment.refreshing = true;
        this.fragment.loadPosts();
    }
}
