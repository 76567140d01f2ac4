/*
 * Shows the user's marked posts in a paged list with pull-to-refresh and load-more, sharing its
 * state with helpers in this package. loadPosts sends a UserPostsRequest and sets isLoading, and
 * MarkPostCallback receives the response. MarkPostScrollListener loads more at the end of the
 * list, MarkPostRefreshHandler sets isRefreshing before loading, and MarkPostItemClickListener
 * opens a tapped post from posts. The root view, the adapter and the first request are set up once
 * and reused.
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

public class MyMarkPostFragment extends BaseFragment {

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
  com.nortanex.loveman.act.forum.ForumPostAdapter postAdapter = null;
  /** 帖子列表 */
  List<ForumPostItemEntity> posts = new ArrayList<ForumPostItemEntity>();
  /** 分页参数 */
  Page page = new Page();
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
   * 加载最新帖子
   */
  final void loadPosts() {
    // isLoading allows one request at a time; a call made while a request is pending returns
    // without doing anything.
    if (!isLoading) {
      // 从服务器端获取最新数据
      UserPostsRequest request = new UserPostsRequest();
      // A refresh asks with a new Page and leaves the shared page alone. A normal load sends page
      // itself, so its start decides which page comes back.
      if (isRefreshing) {
        request.setPage(new Page());
      } else {
        request.setPage(page);
      }
      request.setUserId(UserSession.getUserInfoId());

      // The flag and the footer are set before sending, so listeners that call in during the
      // request see a load in progress.
      isLoading = true;
      updateFooterVisibility();

      request.setNetworkListener(new MarkPostCallback(this));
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
      FinalActivity.initInjectedView(this, rootView);

      // 动态创建Footer，注入控件
      footerView = LayoutInflater.from(getActivity()).inflate(
          R.layout.layout_forum_list_footer, null);
      FinalActivity.initInjectedView(this, footerView);
      // The footer is added as non-selectable and before setAdapter, which older Android versions
      // require.
      postList.addFooterView(footerView, null, false);

      // Uses the ForumPostAdapter from the forum package, fed with posts.
      postAdapter = new com.nortanex.loveman.act.forum.ForumPostAdapter();
      postAdapter.setPosts(posts);
      postList.setAdapter(postAdapter);

      postList.setOnItemClickListener(new MarkPostItemClickListener(this));
      postList.setOnScrollListener(new MarkPostScrollListener(this));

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
      // The later setPullToRefresh(false) above overrides the earlier true.
      refreshLayout.setKeepHeaderWhenRefresh(true);

      refreshLayout.setPtrHandler(new MarkPostRefreshHandler(this));

      // Only the first onCreateView loads data; later calls detach the cached root view from its
      // old parent and return it.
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
