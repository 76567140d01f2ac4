/*
 * Pull-to-refresh handler for the post detail screen that reloads comments when the user pulls
 * down.
 */
package com.nortanex.loveman.act.forum;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class PullRefreshHandler implements PtrHandler {

    final ForumPostDetailActivity activity;

    PullRefreshHandler(ForumPostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // The default check allows a pull only when the content view cannot scroll further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // hasMore is set before loadComments runs, so the reload sees paging as open again.
        activity.hasMore = true;
        activity.loadComments();
    }

}
