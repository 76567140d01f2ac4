/*
 * Applies one page of marked posts to MyMarkPostFragment. It ends the loading and pull-to-refresh
 * states, appends the posts to the fragment's list, advances the page and decides whether more
 * pages exist.
 */
package com.nortanex.loveman.act.me;

import com.nortanex.loveman.act.forum.entity.ForumPostItemEntity;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class MarkPostCallback implements NetworkListener<ForumPostItemEntity[]> {
    final MyMarkPostFragment fragment;

    MarkPostCallback(MyMarkPostFragment fragment) {
        this.fragment = fragment;
    }

    public void onPostsLoaded(ForumPostItemEntity[] entitys) {
        this.fragment.hideLoading();
        this.fragment.isLoading = false;
        this.fragment.updateFooterVisibility();
        this.fragment.refreshLayout.refreshComplete();
        // A pull-to-refresh starts the list over from the first page
        if (this.fragment.isRefreshing) {
            this.fragment.isRefreshing = false;
            // Old rows are dropped only after a refresh succeeds; onFailed keeps them.
            this.fragment.posts.clear();
            this.fragment.page.setStart(0);
        }
        // After a refresh the start is set to 0 and then raised to 1; each later success adds one
        // more.
        this.fragment.page.setStart(this.fragment.page.getStart() + 1);
        if (entitys != null) {
            for (ForumPostItemEntity addItem : entitys) {
                this.fragment.posts.add(addItem);
            }
            // A short page ends the list. With a count of 10, a reply of 7 entries sets
            // noMoreData, while a reply of 10 entries allows further loading.
            if (entitys.length < this.fragment.page.getCount()) {
                this.fragment.noMoreData = true;
            } else {
                this.fragment.noMoreData = false;
            }
        } else {
            this.fragment.noMoreData = true;
        }
        this.fragment.postAdapter.notifyDataSetChanged();
    }

    public void onFailed(int errno, HttpException e, String err) {
        this.fragment.hideLoading();
        this.fragment.showToast(err);
        this.fragment.isLoading = false;
        this.fragment.updateFooterVisibility();
        this.fragment.refreshLayout.refreshComplete();
        this.fragment.isRefreshing = false;
    }

    @Override
    public void onSuccess(ForumPostItemEntity[] o) {
        onPostsLoaded(o);
    }
}
