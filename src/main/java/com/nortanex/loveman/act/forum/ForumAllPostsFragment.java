/*
 * Shows one forum section's posts as a page of the section screen. The section arrives as JSON
 * under SECTION_ENTITY_KEY; its image and titles fill a header row on postListView, and two
 * ListViews show topPosts and posts through their adapters. onAttach registers a receiver for
 * ForumPostListActivity.REFRESH_LIST_ACTION and onDetach unregisters it, so refresh broadcasts
 * reach the fragment only while it is attached. onCreateView builds the views once, caches them in
 * rootView, then calls loadPosts, which sends a SectionPostsRequest whose result goes to
 * AllPostsLoadCallback. The package-visible fields (posts, topPosts, page, refreshing, isLastPage,
 * loading) are the state reachable by the click, scroll, pull and load helpers, each of which is
 * constructed with this fragment.
 */
package com.nortanex.loveman.act.forum;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;
import com.nortanex.loveman.act.forum.entity.ForumPostItemEntity;
import com.nortanex.loveman.act.forum.entity.ForumSectionItemEntity;
import com.nortanex.loveman.base.BaseFragment;
import com.nortanex.loveman.beans.Page;
import com.nortanex.loveman.json.JsonUtils;
import com.nortanex.loveman.util.ImageUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * Lists one forum section: a header with the section's image and titles, two lists fed by topPosts
 * and posts, pull-to-refresh and paged loading. The section comes as JSON in the arguments
 * under SECTION_ENTITY_KEY.
 */
public class ForumAllPostsFragment extends BaseFragment {
    /**
     * onCreateView reads this key with getString and parses the value into sectionEntity, so the
     * arguments must hold a JSON section string before the view is first created.
     */
    public static final String SECTION_ENTITY_KEY = "SECTION_ENTITY";

    @ViewInject(id = R.id.post_list)
    private ListView postListView;

    @ViewInject(id = R.id.post_section_list)
    private ListView sectionListView;

    @ViewInject(id = R.id.post_section_image)
    private ImageView sectionImage;

    @ViewInject(id = R.id.post_section_title)
    private TextView titleView;

    @ViewInject(id = R.id.post_section_subtitle)
    private TextView subtitleView;

    @ViewInject(id = R.id.pull_allforumposts_refresh)
    PtrClassicFrameLayout refreshLayout;

    View rootView;

    @ViewInject(id = R.id.post_container)
    private View postsContainer;

    @ViewInject(id = R.id.top_post_container)
    private View secondaryContainer;
    @ViewInject(id = R.id.loading_view1)
    private View loadingView1;
    @ViewInject(id = R.id.loading_view2)
    private View loadingView2;

    SectionPostAdapter sectionAdapter;
    ForumPostAdapter postAdapter;
    /**
     * Both lists are created here so they are non-null when passed to the adapters' setPosts in
     * onCreateView.
     */
    List<ForumPostItemEntity> topPosts = new ArrayList<>();
    List<ForumPostItemEntity> posts = new ArrayList<>();

    Page page = new Page();

    private ForumSectionItemEntity sectionEntity = null;
    /**
     * loading is set to true before each request is sent, and while it stays true loadPosts does
     * nothing, so requests never overlap; setLoadingVisible shows or hides the loading views from
     * its value.
     */
    boolean refreshing = false;
    boolean isLastPage = false;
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
        // The receiver is registered on the host activity, and onDetach unregisters it from that
        // same activity.
        IntentFilter filter = new IntentFilter(
                ForumPostListActivity.REFRESH_LIST_ACTION);

        getActivity().registerReceiver(refreshReceiver, filter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view tree, adapters and lists are built only on the first call; later calls return
        // the cached rootView with its loaded data intact.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_forum_posts, null);
            View headerContainer = inflater.inflate(R.layout.section_list_head, null);

            // Injection runs over both rootView and the separately inflated header, so fields from
            // both layouts are bound before anything below uses them.
            FinalActivity.initInjectedView(this, rootView);
            FinalActivity.initInjectedView(this, headerContainer);

            loadingView = LayoutInflater.from(getActivity()).inflate(R.layout.loading_layout, null);
            FinalActivity.initInjectedView(this, loadingView);

            sectionAdapter = new SectionPostAdapter();
            postAdapter = new ForumPostAdapter();

            // sectionAdapter shows topPosts in sectionListView, and postAdapter shows posts in
            // postListView. updateContainerVisibility follows the same pairing.
            sectionAdapter.setPosts(topPosts);

            sectionListView.setAdapter(sectionAdapter);

            postAdapter.setPosts(posts);
            // The header is added before setAdapter, as older ListView versions require. Because
            // the header counts as position 0, positions passed to the item click listener are one
            // higher than the matching index in posts.
            postListView.addHeaderView(headerContainer);
            postListView.setAdapter(postAdapter);
            postListView.setOnItemClickListener(new AllPostsItemClickListener(this));
            sectionListView.setOnItemClickListener(new TopPostsItemClickListener(this));

            postListView.setOnScrollListener(new AllPostsScrollListener(this));

            updateContainerVisibility();
            // The section has to be parsed before loadPosts at the end of this block, because
            // loadPosts reads sectionEntity.getId().
            String sectionStr = getArguments().getString(SECTION_ENTITY_KEY);
            sectionEntity = JsonUtils.fromJson(sectionStr, ForumSectionItemEntity.class);

            ImageUtils.displayDefaultImage(sectionEntity.getSectionUrl(), sectionImage);
            titleView.setText(sectionEntity.getTitle());
            subtitleView.setText(sectionEntity.getSubtitle());

            refreshLayout.setPullToRefresh(true);
            // The content moves at 1/1.7 of the finger's drag. Pulling to 1.2 times the header
            // height starts a refresh, and the two durations are in milliseconds.
            refreshLayout.setResistance(1.7f);
            refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
            refreshLayout.setDurationToClose(200);
            refreshLayout.setDurationToCloseHeader(1000);
            refreshLayout.setPullToRefresh(false);
            refreshLayout.setKeepHeaderWhenRefresh(true);
            refreshLayout.setPtrHandler(new AllPostsPtrHandler(this));
            loadPosts();
        } else {
            // The cached rootView may still be attached to the previous container; removing it
            // first avoids the IllegalStateException Android throws when a view that already has a
            // parent is added again.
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

    private BroadcastReceiver refreshReceiver = new AllPostsRefreshReceiver(this);

    /**
     * Each container is VISIBLE only when its list is non-null and has at least one item;
     * otherwise it is GONE and takes no space. This has to run again after either list changes.
     */
    final void updateContainerVisibility() {
        if (topPosts != null && topPosts.size() > 0) {
            postsContainer.setVisibility(View.VISIBLE);
        } else {
            postsContainer.setVisibility(View.GONE);
        }

        if (posts != null && posts.size() > 0) {
            secondaryContainer.setVisibility(View.VISIBLE);
        } else {
            secondaryContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Mirrors the loading flag onto three views: loadingView comes from a separately inflated
     * layout, while loadingView1 and loadingView2 are bound by injection.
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
            SectionPostsRequest request = new SectionPostsRequest();
            request.setSectionId(sectionEntity.getId());

            // With refreshing set, the request gets a fresh Page. Otherwise it gets the shared
            // page field itself.
            if (refreshing) {
                request.setPage(new Page());
            } else {
                request.setPage(page);
            }

            // loading and the indicators are set before getDataFromServer, so a scroll or pull
            // that calls loadPosts again while this request is in flight finds loading already
            // true and returns.
            loading = true;
            setLoadingVisible();
            request.setNetworkListener(new AllPostsLoadCallback(this));
            showLoading();
            request.getDataFromServer();
        }
    }
}
