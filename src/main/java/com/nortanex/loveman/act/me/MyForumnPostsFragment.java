/*
 * Shows the user's forum posts as a paged list with pull-to-refresh and load-more. loadPosts sends
 * an UpdatedPostsRequest and sets isLoading; ForumPostsCallback then fills posts, advances page,
 * sets noMoreData and clears isLoading. ForumListScrollListener asks for the next page at the end
 * of the list. ForumRefreshHandler sets isRefreshing, so the next load starts from the first page
 * and the callback replaces the list. The view and the first load are created once and reused.
 */
package com.nortanex.loveman.act.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;
import com.nortanex.loveman.act.forum.entity.ForumPostItemEntity;
import com.nortanex.loveman.base.BaseFragment;
import com.nortanex.loveman.beans.Page;
import com.nortanex.loveman.util.UserSession;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class MyForumnPostsFragment extends BaseFragment {

  private View rootView;

  @ViewInject(id = R.id.me_myposts_post_list)
  private ListView postList;
  /** 下拉刷新控件 */
  @ViewInject(id = R.id.ptr_frame)
  PtrClassicFrameLayout refreshLayout;
  /** 加载中控件 */
  @ViewInject(id = R.id.loading_view)
  private View loadingView;
  /** 错误提示控件 */
  @ViewInject(id = R.id.load_error_view)
  private View errorView;
  /** Footer */
  private View footerView;
  /** Post适配器 */
  ForumPostAdapter postAdapter = null;
  /** 帖子列表 */
  List<ForumPostItemEntity> posts = new ArrayList<ForumPostItemEntity>();
  /** 分页参数 */
  Page page = new Page();
  private long userId = 0;
  /** 是否正在刷新 */
  boolean isRefreshing = false;
  /** 没有更多数据 */
  boolean noMoreData = false;
  /** 是否正在加载中 */
  boolean isLoading = false;

  /**
   * 更新Footer View的显示
   */
  final void updateFooterVisibility() {
    // Called whenever isLoading changes, both here and in ForumPostsCallback; the footer, loading
    // and error views follow isLoading together.
    if (isLoading) {
      footerView.setVisibility(View.VISIBLE);
      loadingView.setVisibility(View.VISIBLE);
      errorView.setVisibility(View.VISIBLE);
    } else {
      footerView.setVisibility(View.GONE);
      loadingView.setVisibility(View.GONE);
      errorView.setVisibility(View.GONE);
    }
  }

  /**
   * 加载最新帖子，以及更新时间
   */
  final void loadPosts() {
    // isLoading allows one request at a time. A refresh started while a request is pending is
    // ended by ForumRefreshHandler without a request.
    if (!isLoading) {
      // 从服务器端获取更新列表数据
      UpdatedPostsRequest request = new UpdatedPostsRequest();
      // A refresh sends a new Page instead of the shared one, so page keeps its position until the
      // callback resets it on success. A failed refresh leaves paging where it was.
      if (isRefreshing) {
        request.setPage(new Page());
      } else {
        request.setPage(page);
      }
      request.setUpdateTime(String.valueOf(userId));
      request.setUserId(UserSession.getUserInfoId());

      // Set before the request goes out, so scroll and refresh events arriving in the meantime see
      // the load as running.
      isLoading = true;
      updateFooterVisibility();

      request.setNetworkListener(new ForumPostsCallback(this));
      showLoading();
      request.getDataFromServer();
    }
  }

  @Override
  protected void onFragmentShown() {
  }

  @Override
  protected void onFragmentHidden() {
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_me_myposts_list, null);
      // Injection runs for rootView and again for the footer layout. The footer is added as a
      // non-selectable list row before the adapter is set, which older Android versions require.
      FinalActivity.initInjectedView(this, rootView);

      // 动态创建Footer，注入控件
      footerView = LayoutInflater.from(getActivity()).inflate(
          R.layout.layout_forum_list_footer, null);
      FinalActivity.initInjectedView(this, footerView);
      postList.addFooterView(footerView, null, false);

      // posts is handed to the adapter once; afterwards the callback appends to posts and calls
      // notifyDataSetChanged.
      postAdapter = new ForumPostAdapter();
      postAdapter.setPosts(posts);
      postList.setAdapter(postAdapter);

      postList.setOnItemClickListener(new MyForumPostItemClickListener(this));
      postList.setOnScrollListener(new ForumListScrollListener(this));

      // 下拉刷新
      refreshLayout.setPullToRefresh(true);
      // 阻尼系数，越大，感觉下拉时越吃力
      refreshLayout.setResistance(1.7f);
      // 触发刷新时移动的位置比例，移动达到头部高度1.2倍时可触发刷新
      refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
      // 回弹到刷新高度所用时间
      refreshLayout.setDurationToClose(200);
      // 头部回弹时间
      refreshLayout.setDurationToCloseHeader(1000);
      // 刷新时保持头部
      refreshLayout.setPullToRefresh(false);
      // setPullToRefresh is called twice above, in order, so false is the setting that takes
      // effect.
      refreshLayout.setKeepHeaderWhenRefresh(true);

      refreshLayout.setPtrHandler(new ForumRefreshHandler(this));

      // The first page is requested only when the view is first built; a recreated view keeps the
      // list that is already loaded.
      loadPosts();
    } else {
      ViewGroup parent = (ViewGroup) rootView.getParent();
      if (parent != null) {
        parent.removeView(rootView);
      }
    }
    return rootView;
  }

}
