/*
 * Lists one user's forum posts with pull-to-refresh and paging on scroll. onCreateView builds the
 * list once, binds the adapter to postList, installs click, scroll and refresh handlers that each
 * receive this fragment, and calls loadPosts. loadPosts sends a ForumRequest whose result goes to
 * ForumDataListener. Those handlers can reach the fragment's package-private state: postList, page
 * and the isRefreshing, isLastPage and isLoaded flags. A receiver for the "REFRESH_LIST" broadcast
 * is registered in onAttach and unregistered in onDetach.
 */
package com.nortanex.loveman.act.userDetail.fragment;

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
import com.nortanex.loveman.act.userDetail.adapter.ForumAdapter;
import com.nortanex.loveman.act.userDetail.request.ForumRequest;
import com.nortanex.loveman.act.userDetail.entity.UserForumResultEntity;
import com.nortanex.loveman.base.BaseFragment;
import com.nortanex.loveman.beans.Page;
import com.nortanex.loveman.json.NetworkListener;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ForumFragment extends BaseFragment
{
    public static final String SECTION_ENTITY_KEY = "SECTION_ENTITY";

    @ViewInject(id = R.id.refreshLayout)
    PtrClassicFrameLayout refreshLayout;

    @ViewInject(id = R.id.forumList)
    private ListView forumList;

    @ViewInject(id = R.id.footer_view_a)
    private View footerViewA;

    @ViewInject(id = R.id.footer_view_b)
    private View footerViewB;

    private View emptyView; // 空页面
    
    View rootView;

    ForumAdapter adapter;

    private String userId;

    /**
     * The adapter is given this very list object, so the list view sees new posts only when this
     * list's contents change, not when the field is reassigned.
     */
    List<ForumPostItemEntity> postList = new ArrayList<ForumPostItemEntity>();

    /**
     * This page is sent with requests that are not refreshes; a refresh sends a fresh Page and
     * leaves this one as it is.
     */
    Page page = new Page();

    boolean isRefreshing = false;

    boolean isLastPage = false;

    /**
     * This flag guards loadPosts: while it is true, no further request is sent.
     */
    boolean isLoaded = false;

    // 接收列表刷新广播
    private BroadcastReceiver refreshReceiver = new ForumReceiver(this);

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        IntentFilter filter = new IntentFilter("REFRESH_LIST");
        // The receiver is registered on the hosting activity, so onDetach must unregister it from
        // that same activity.
        getActivity().registerReceiver(refreshReceiver, filter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // On first creation the view is inflated, injected and wired; later calls only reuse the
        // cached view.
        if(rootView== null){
        rootView =  inflater.inflate(R.layout.fragment_user_bbs_list, null);
        FinalActivity.initInjectedView(this, rootView);
               
        // The empty view is inflated without a parent and is injected separately, because its
        // views are not inside rootView.
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, null);
        FinalActivity.initInjectedView(this, emptyView);
        adapter = new ForumAdapter();
        adapter.setData(postList);
        forumList.setAdapter(adapter);
        // This must run before loadPosts below, which puts userId into the request.
        userId = getArguments().getString("userid");
        forumList.setOnItemClickListener( new ForumItemClickListener( this ) );
        forumList.setOnScrollListener(new ForumScrollListener(this));

        refreshLayout.setPullToRefresh(true);
        refreshLayout.setResistance(1.7f);
        refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshLayout.setDurationToClose(200);
        refreshLayout.setDurationToCloseHeader(1000);
        // This later call replaces the setPullToRefresh(true) made above.
        refreshLayout.setPullToRefresh(false);
        refreshLayout.setKeepHeaderWhenRefresh(true);

        refreshLayout.setPtrHandler(new ForumRefreshHandler(this));
        loadPosts();              
        
        }else{
           	// The cached view may still belong to the previous container. It is detached first
           	// because Android throws when a view that already has a parent is added again.
           	ViewGroup parent = (ViewGroup) rootView.getParent();
        	if(parent != null) {
        	parent.removeView(rootView);
        	}
    	}
        return rootView;
    }

    final void loadPosts() {
        
        if( !isLoaded ){
            
            ForumRequest request = new ForumRequest();

            request.setUserId(userId);
            // With isRefreshing true the request carries a new default Page; otherwise it carries
            // the stored page.
            if(isRefreshing){
                request.setPage(new Page());
            } else {
                request.setPage(page);
            }
            // The flag is set before sending, so a scroll or refresh event that arrives before the
            // response cannot start a second request.
            isLoaded = true;
            toggleViews();
            request.setNetworkListener(dataListener);
            showLoading();
            request.getDataFromServer();
        }
    }
    /**
     * Visibility follows isLoaded: while it is set, the empty view and both footers are VISIBLE;
     * otherwise they are GONE.
     */
    final void toggleViews(){
        if(isLoaded){
            emptyView.setVisibility(View.VISIBLE);
            footerViewA.setVisibility(View.VISIBLE);
            footerViewB.setVisibility(View.VISIBLE);
        }else{
            emptyView.setVisibility(View.GONE);
            footerViewA.setVisibility(View.GONE);
            footerViewB.setVisibility(View.GONE);
        }
    }

    /**
     * Field initializers run in order at construction, so this listener exists before onCreateView
     * can call loadPosts.
     */
    private NetworkListener<UserForumResultEntity> dataListener = new ForumDataListener( this );
    
    @Override
    public void onDetach() {

        super.onDetach();
        if (refreshReceiver != null) {
            getActivity().unregisterReceiver(refreshReceiver);
        }
    }

    @Override
    protected void onFragmentShown() {

       
    }

    @Override
    protected void onFragmentHidden() {

       
    }

}
