/*
 * Applies each page request's result to ForumAllPostsFragment's shared state. It stops the loading
 * and pull-to-refresh indicators, then on a refresh resets paging and empties both lists. It
 * appends pinned and normal posts, decides from the page size whether the last page was reached,
 * advances the page start and notifies both adapters. onSuccess casts the untyped response to
 * ForumPostsListDataEntity and hands it to onPostsLoaded. onFailed clears the same flags and shows
 * the message as a toast.
 */
package com.nortanex.loveman.act.forum;

import com.nortanex.loveman.act.forum.entity.ForumPostItemEntity;
import com.nortanex.loveman.act.forum.entity.ForumPostsListDataEntity;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

/**
 * 加载回调
 *
 */
class AllPostsLoadCallback implements NetworkListener {
    final ForumAllPostsFragment fragment;

    AllPostsLoadCallback(ForumAllPostsFragment fragment) {
        this.fragment = fragment;
    }

    public void onPostsLoaded(ForumPostsListDataEntity entity) {
        this.fragment.hideLoading();
        if (this.fragment.refreshLayout.isRefreshing()) {
            this.fragment.refreshLayout.refreshComplete();
        }
        // Clearing loading lets AllPostsScrollListener ask for the next page again.
        this.fragment.loading = false;
        this.fragment.setLoadingVisible();
        // A null entity only stops the indicators; the lists, paging, isLastPage and the
        // refreshing flag stay as they were.
        if (entity != null) {
            // A refresh replaces content, so the page start goes back to 0 and both lists are
            // emptied before the new items are appended.
            if (this.fragment.refreshing) {
                this.fragment.refreshing = false;
                this.fragment.page.setStart(0);
                this.fragment.topPosts.clear();
                this.fragment.posts.clear();
            }
            // 置顶帖子
            ForumPostItemEntity[] topPosts = entity.getTopPosts();
            if (topPosts != null) {
                for (ForumPostItemEntity topPost : topPosts) {
                    this.fragment.topPosts.add(topPost);
                }
            }
            // 普通帖子
            ForumPostItemEntity[] posts = entity.getPosts();
            if (posts != null) {
                for (ForumPostItemEntity post : posts) {
                    this.fragment.posts.add(post);
                }
                // A short page marks the end: if page.getCount() were 20, a page of 15 posts sets
                // isLastPage, while a page of 20 leaves it false and allows one more request.
                if (posts.length < this.fragment.page.getCount()) {
                    this.fragment.isLastPage = true;
                } else {
                    this.fragment.isLastPage = false;
                }
            } else {
                this.fragment.isLastPage = true;
            }
            // The start rises by one per successful load, so right after a refresh it goes from 0
            // to 1.
            this.fragment.page.setStart(this.fragment.page.getStart() + 1);
            this.fragment.sectionAdapter.notifyDataSetChanged();
            this.fragment.postAdapter.notifyDataSetChanged();
            this.fragment.updateContainerVisibility();
        }
    }

    @Override
    public void onFailed(int code, HttpException ex, String msg) {
        this.fragment.loading = false;
        this.fragment.refreshLayout.refreshComplete();
        this.fragment.hideLoading();
        this.fragment.setLoadingVisible();
        if (this.fragment.refreshLayout.isRefreshing()) {
            this.fragment.refreshLayout.refreshComplete();
        }
        // With refreshing cleared after a failure, the next successful load appends to the lists
        // instead of replacing them.
        this.fragment.refreshing = false;
        this.fragment.showToast(msg);
    }

    @Override
    public void onSuccess(Object entity) {
        // The cast assumes the request bound to this listener delivers a ForumPostsListDataEntity;
        // any other type throws ClassCastException here.
        onPostsLoaded((ForumPostsListDataEntity) entity);
    }
}
