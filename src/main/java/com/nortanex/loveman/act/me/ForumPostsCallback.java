/*
 * Receives the posts response for MyForumnPostsFragment and writes straight into its shared state:
 * the load flag, the footer, the pull-to-refresh header, the post list, the page cursor and
 * noMoreData. It then tells the adapter to redraw.
 */
package com.nortanex.loveman.act.me;

import com.nortanex.loveman.act.forum.entity.ForumPostItemEntity;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class ForumPostsCallback implements NetworkListener<ForumPostItemEntity[]> {

  final MyForumnPostsFragment fragment;

  ForumPostsCallback(MyForumnPostsFragment fragment) {
    this.fragment = fragment;
  }

  public void onPostsLoaded(ForumPostItemEntity[] response) {
    fragment.hideLoading();

    fragment.isLoading = false;
    fragment.updateFooterVisibility();
    fragment.refreshLayout.refreshComplete();
    // A refresh replaces the list: posts are cleared and start is reset to 0, so the increment
    // below leaves it at 1.
    if (fragment.isRefreshing) {
      fragment.isRefreshing = false;
      fragment.posts.clear();
      fragment.page.setStart(0);
    }
    fragment.page.setStart(fragment.page.getStart() + 1);

    if (null != response) {
      for (ForumPostItemEntity item : response) {
        fragment.posts.add(item);
      }

      // A short page means the end was reached. For example, with a count of 10 and 7 posts
      // returned, noMoreData becomes true and the scroll listener stops asking for more.
      if (response.length < fragment.page.getCount()) {
        fragment.noMoreData = true;
      } else {
        fragment.noMoreData = false;
      }
    } else {
      fragment.noMoreData = true;
    }
    fragment.postAdapter.notifyDataSetChanged();
  }

  @Override
  public void onFailed(int errorCode, HttpException exception, String errorMsg) {
    // Failure leaves posts, page and noMoreData untouched, so the next scroll or pull asks for the
    // same page again.
    fragment.isRefreshing = false;
    fragment.hideLoading();
    fragment.showToast(errorMsg);

    fragment.isLoading = false;
    fragment.updateFooterVisibility();
    fragment.refreshLayout.refreshComplete();
  }

  @Override
  public void onSuccess(ForumPostItemEntity[] response) {
    onPostsLoaded(response);
  }

}
