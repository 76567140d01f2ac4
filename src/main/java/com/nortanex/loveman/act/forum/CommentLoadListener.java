/*
 * Handles each page of comments loaded for a post detail screen and keeps the activity's paging
 * state in step. The activity's hasMore flag marks a refresh: the first reply after it empties the
 * comment list and resets the page start before new items are appended. Every reply, success or
 * failure, stops the pull-to-refresh animation and clears the loading flag. On success,
 * commentsLoading becomes true once the server has no further pages, which tells the activity to
 * stop asking.
 */
package com.nortanex.loveman.act.forum;

import android.view.View;

import com.nortanex.loveman.act.forum.entity.ForumCommentDataEntity;
import com.nortanex.loveman.act.forum.entity.ForumnCommentItemEntity;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

/**
 * 下拉评论 网络监听
 *
 */
class CommentLoadListener implements NetworkListener {
    final ForumPostDetailActivity activity;

    CommentLoadListener(ForumPostDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * 处理评论数据
     *
     * @param entity
     */
    public void handleCommentData(ForumCommentDataEntity entity) {
        activity.hideLoading();
        // 停止下拉刷新
        activity.refreshLayout.refreshComplete();
        activity.loading = false;
        activity.setLoadingVisible();
        // 如果更新了数据
        if (activity.hasMore) {
            activity.hasMore = false;
            activity.comments.clear();
            activity.page.setStart(0);
        }

        // 这里加载更多操作
        if (entity != null) {
            ForumnCommentItemEntity[] dataList = entity.getDataList();
            if (dataList != null) {
                for (ForumnCommentItemEntity dl : dataList) {
                    activity.comments.add(dl);
                }
                // A short page means the end has been reached. For example, with a page count of
                // 10, a reply of 7 items sets commentsLoading to true, while a full 10 leaves more
                // to load.
                if (dataList.length < activity.page.getCount()) {
                    activity.commentsLoading = true;
                } else {
                    activity.commentsLoading = false;
                }
            } else {
                // 如果没有则表示后台数据加载完毕
                activity.commentsLoading = true;
            }
            activity.page.setStart(activity.page.getStart() + 1);
            // The bottom bar is the reply box: it stays shown while there are no comments, so the
            // first comment can be written.
            activity.bottomBar.setVisibility(View.VISIBLE);
            // Shows the server's total, not the number of comments loaded so far.
            activity.commentCountView.setText(String.valueOf(entity.getTotalCount()));
            activity.detailAdapter.notifyDataSetChanged();
        } else {
            // With a null reply, paging is marked as finished and the list and cursor stay
            // unchanged.
            activity.commentsLoading = true;
        }
    }

    @Override
    public void onSuccess(Object data) {
        handleCommentData((ForumCommentDataEntity) data);
    }

    @Override
    public void onFailed(int resultCode, HttpException exception,
                         String strinfo) {
        activity.hideLoading();
        activity.showToast(strinfo);
        // 停止下拉刷新
        activity.refreshLayout.refreshComplete();
        activity.loading = false;
        activity.setLoadingVisible();
        // Clearing hasMore here means the next successful reply appends to the comments already
        // shown instead of replacing them.
        activity.hasMore = false;
    }
}
