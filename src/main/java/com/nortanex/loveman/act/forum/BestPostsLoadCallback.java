/*
 * Applies a page of best posts to ForumBestPostsFragment. It stops the loading and pull-to-refresh
 * indicators, then on a refresh clears postList and resets paging. It appends the new posts, sets
 * isLastPage from the page size and advances the page start. The listener is typed to
 * ForumPostItemEntity[], so onSuccess passes the array straight through, while onFailed clears the
 * flags and toasts the message.
 */
package com.nortanex.loveman.act.forum;

import com.nortanex.loveman.act.forum.entity.ForumPostItemEntity;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

/**
 * 加载回调
 *
 */
class BestPostsLoadCallback implements NetworkListener<ForumPostItemEntity[]> {
    final ForumBestPostsFragment fragment;

    BestPostsLoadCallback(ForumBestPostsFragment fragment) {
        this.fragment = fragment;
    }

    public void onBestPostsLoaded(ForumPostItemEntity[] posts) {
        this.fragment.hideLoading();
        this.fragment.loading = false;
        this.fragment.refreshLayout.refreshComplete();
        this.fragment.setLoadingVisible();
        // A null array only stops the indicators; postList, paging and the refreshing flag keep
        // their values.
        if (posts != null) {
            if (this.fragment.refreshing) {
                this.fragment.refreshing = false;
                this.fragment.page.setStart(0);
                this.fragment.postList.clear();
            }
            if (posts != null) {
                for (ForumPostItemEntity post : posts) {
                    this.fragment.postList.add(post);
                }
                // Example: with page.getCount() of 10, seven posts mark the last page, and ten do
                // not, so a further request may return an empty page.
                if (posts.length < this.fragment.page.getCount()) {
                    this.fragment.isLastPage = true;
                } else {
                    this.fragment.isLastPage = false;
                }
            } else {
                this.fragment.isLastPage = true;
            }
            this.fragment.page.setStart(this.fragment.page.getStart() + 1);
            this.fragment.postAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailed(int code, HttpException ex, String msg) {
        this.fragment.hideLoading();
        this.fragment.refreshLayout.refreshComplete();
        this.fragment.loading = false;
        this.fragment.setLoadingVisible();
        // Clearing refreshing here means the next successful load appends instead of replacing
        // postList.
        this.fragment.refreshing = false;
        this.fragment.showToast(msg);
    }

    @Override
    public void onSuccess(ForumPostItemEntity[] entity) {
        onBestPostsLoaded(entity);
    }
}
