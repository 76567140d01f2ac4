/*
 * Lists the best posts of one forum section in a single pull-to-refresh ListView. The section
 * arrives as JSON under SECTION_ENTITY_KEY, and its id goes into a BestPostsRequest whose result
 * is delivered to BestPostsLoadCallback. Between onAttach and onDetach, a receiver listens for
 * ForumPostListActivity.REFRESH_LIST_ACTION, which that activity broadcasts after a successful
 * publish. The package-visible fields postList, page, refreshing, isLastPage and loading are the
 * state reachable by the click, scroll, pull and load helpers that are constructed with this
 * fragment.
 */
package com.nortanex.loveman.act.forum;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;
import com.nortanex.loveman.act.forum.entity.ForumPostItemEntity;
import com.nortanex.loveman.act.forum.entity.ForumSectionItemEntity;
import com.nortanex.loveman.base.BaseFragment;
import com.nortanex.loveman.beans.Page;
import com.nortanex.loveman.json.JsonUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ForumBestPostsFragment extends BaseFragment {
    /**
     * onCreateView parses the value under this key as a JSON section, and loadPosts needs the
     * resulting id.
     */
    public static final String SECTION_ENTITY_KEY = "SECTION_ENTITY";

    @ViewInject(id = R.id.pull_allforumposts_refresh)
    PtrClassicFrameLayout refreshLayout;

    @ViewInject(id = R.id.post_list)
    private ListView postListView;

    @ViewInject(id = R.id.loading_view1)
    private View loadingView1;
    @ViewInject(id = R.id.loading_view2)
    private View loadingView2;

    View rootView;

    ForumPostAdapter postAdapter;
    /**
     * Created here so it is non-null when handed to postAdapter.setPosts in onCreateView.
     */
    List<ForumPostItemEntity> postList = new ArrayList<>();

    Page page = new Page();

    private ForumSectionItemEntity sectionEntity = null;
    boolean refreshing = false;
    boolean isLastPage = false;
    /**
     * When true, loadPosts returns at once, so at most one request is started at a time.
     * setLoadingVisible shows or hides the loading views from this flag.
     */
    boolean loading = false;
    private View loadingView;

    @Override
    protected void onFragmentShown() {

    }

    @Override
    protected void onFragmentHidden() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        IntentFilter filter = new IntentFilter(
                ForumPostListActivity.REFRESH_LIST_ACTION);
        // Registered on the host activity; onDetach unregisters it from the same activity.
        getActivity().registerReceiver(refreshReceiver, filter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views, adapter and list are built only on the first call; later calls return the cached
        // rootView with its loaded posts.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_forum_posts, null);

            FinalActivity.initInjectedView(this, rootView);
            loadingView = LayoutInflater.from(getActivity()).inflate(R.layout.loading_layout, null);
            FinalActivity.initInjectedView(this, loadingView);
            postAdapter = new ForumPostAdapter();
            postAdapter.setPosts(postList);

            postListView.setAdapter(postAdapter);
            // Parsed before loadPosts at the end of this block, which reads sectionEntity.getId().
            String sectionStr = getArguments().getString(SECTION_ENTITY_KEY);
            sectionEntity = JsonUtils.fromJson(sectionStr, ForumSectionItemEntity.class);

            postListView.setOnItemClickListener(new BestPostsItemClickListener(this));
            postListView.setOnScrollListener(new BestPostsScrollListener(this));
            refreshLayout.setPullToRefresh(true);
            // The drag moves content at 1/1.7 of the finger distance. Pulling to 1.2 times the
            // header height triggers a refresh, and the close durations are in milliseconds.
            refreshLayout.setResistance(1.7f);
            refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
            refreshLayout.setDurationToClose(200);
            refreshLayout.setDurationToCloseHeader(1000);
            refreshLayout.setPullToRefresh(false);
            refreshLayout.setKeepHeaderWhenRefresh(true);
            refreshLayout.setPtrHandler(new BestPostsPtrHandler(this));
            loadPosts();
        } else {
            // The cached view may still sit in the old container; Android throws
            // IllegalStateException if a view with a parent is added again, so it is detached
            // first.
            ViewGroup parent = (ViewGroup) rootView.getParent();

            if (parent != null) {
                parent.removeView(rootView);
            }
        }

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (refreshReceiver != null) {
            getActivity().unregisterReceiver(refreshReceiver);
        }
    }

    private BroadcastReceiver refreshReceiver = new BestPostsRefreshReceiver(this);

    /**
     * loadingView comes from its own inflated layout, while loadingView1 and loadingView2 are
     * injected from rootView; all three follow the loading flag together.
     */
    final void setLoadingVisible() {
        if (loading) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView1.setVisibility(View.VISIBLE);
            loadingView2.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
            loadingView1.setVisibility(View.GONE);
            loadingView2.setVisibility(View.GONE);
        }
    }

    final void loadPosts() {
        if (!loading) {
            BestPostsRequest request = new BestPostsRequest();
            request.setSectionId(sectionEntity.getId());

            // With refreshing set, the request gets a fresh Page instead of the shared page
            // field.
            if (refreshing) {
                request.setPage(new Page());
            } else {
                request.setPage(page);
            }

            // Setting loading before getDataFromServer makes any loadPosts call that comes while
            // this request is pending return without sending another.
            loading = true;
            setLoadingVisible();
            request.setNetworkListener(new BestPostsLoadCallback(this));
            showLoading();
            request.getDataFromServer();
        }
    }


}
