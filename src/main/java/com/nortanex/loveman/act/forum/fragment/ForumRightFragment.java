/*
 * Shows a pull-to-refresh list of forum posts with a load-more footer, fetched through
 * ForumPostRequest. onCreateView builds the view once, wires the adapter and the item, scroll and
 * pull handlers, all of which are given this fragment, and then starts the first requestData;
 * later calls reuse the cached rootView. The isLoaded flag gates requestData so that no second
 * request starts until something clears it, and updateLoadingViews copies that flag onto the
 * footer, empty and loading views. Broadcast receivers are registered in onAttach and unregistered
 * in onDetach, so the two must stay paired.
 */
package com.nortanex.loveman.act.forum.fragment;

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
import com.nortanex.loveman.act.forum.ForumPostAdapter;
import com.nortanex.loveman.act.forum.entity.DynamicResultEntity;
import com.nortanex.loveman.act.forum.entity.ForumPostItemEntity;
import com.nortanex.loveman.act.forum.request.ForumPostRequest;
import com.nortanex.loveman.base.BaseFragment;
import com.nortanex.loveman.beans.Page;
import com.nortanex.loveman.net.NetworkListener;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ForumRightFragment extends BaseFragment {
	
	public static final String SECTION_ENTITY_EXTRA = "SECTION_ENTITY";
	
	@ViewInject(id = R.id.listView)
	private ListView listView;
	@ViewInject(id = R.id.post_empty_view)
	private View emptyView;
	@ViewInject(id = R.id.loading_bar)
	private View loadingView;
	@ViewInject(id = 2131493493)
	PtrClassicFrameLayout refreshLayout; //下拉刷新控件
	private View footerView;
	
	View rootView;
	//适配器
	ForumPostAdapter adapter;
	//板块帖子列表
	List<ForumPostItemEntity> postList = new ArrayList<ForumPostItemEntity>();
	
	/**
	 * Paging state sent with load-more requests; a refresh sends a new Page instead and leaves
	 * this one untouched.
	 */
	Page page = new Page();
	//是否正在刷新
	boolean isRefreshing = false;
	boolean isLoadingMore = false;
	boolean isLoaded = false;
	
	ForumPostItemEntity selectedEntity;
	
	private NetworkListener<DynamicResultEntity> dataListener = new ForumDataListener(this);
	
	private BroadcastReceiver refreshReceiver = new ForumRefreshReceiver(this);
	private BroadcastReceiver logoutReceiver = new ForumLogoutReceiver(this);
	
	
	@Override
	protected void onBaseResume() {
		
	}
	
	@Override
	protected void onBasePause() {
		
	}
	
	
	
	/**
	 * All three views follow isLoaded together: true shows the footer, empty view and loading bar,
	 * and false hides all three; requestData calls this right after setting the flag.
	 */
	final void updateLoadingViews() {
		if (isLoaded) {
			footerView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.VISIBLE);
			loadingView.setVisibility(View.VISIBLE);
		} else {
			footerView.setVisibility(View.GONE);
			emptyView.setVisibility(View.GONE);
			loadingView.setVisibility(View.GONE);
		}
	}
	
	final void requestData() {
		if (!isLoaded) {
			ForumPostRequest request = new ForumPostRequest();
			if (isRefreshing) {
				request.setPage(new Page());
			} else {
				request.setPage(page);
			}
			// Set before the request goes out so that a second requestData, from a scroll or a
			// pull, returns early until the flag is cleared again.
			isLoaded = true;
			updateLoadingViews();
			request.setNetworkListener(dataListener);
			showLoading();
			request.getDataFromServer();
		}
	}
	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		
		// refreshReceiver gets both the REFRESH_LIST and logout actions, while logoutReceiver is
		// bound to update_forumpost alone.
		IntentFilter filter = new IntentFilter("REFRESH_LIST");
		filter.addAction("logout");
		getActivity().registerReceiver(refreshReceiver, filter);
		
		IntentFilter filter2 = new IntentFilter("update_forumpost");

		getActivity().registerReceiver(logoutReceiver, filter2);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The first call builds and wires everything; rootView is kept across view recreation so
		// the list, adapter and loaded posts survive.
		if(rootView == null) {
			rootView = inflater.inflate(R.layout.activity_follow_dynamic, null);
			
			FinalActivity.initInjectedView(this, rootView);
			
			// The footer is inflated on its own, so a second initInjectedView pass binds fields
			// found in it; it is added before setAdapter because older ListView versions reject
			// footers added after an adapter.
			footerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_loadmore, null);
			FinalActivity.initInjectedView(this, footerView);
			listView.addFooterView(footerView);
			
			adapter = new ForumPostAdapter();
			adapter.setItems(postList);
			listView.setAdapter(adapter);
			
			adapter.setOnPostActionListener(new ForumPostActionListener(this));
			listView.setOnItemClickListener(new ForumItemClickListener(this));
			listView.setOnScrollListener(new ForumScrollListener(this));
			
			refreshLayout.setPullToRefresh(true);
	        refreshLayout.setResistance(1.7f);
	        refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
	        refreshLayout.setDurationToClose(200);
	        refreshLayout.setDurationToCloseHeader(1000);
	        // This later call overrides the true set above, so pull-to-refresh ends up false.
	        refreshLayout.setPullToRefresh(false);
	        refreshLayout.setKeepHeaderWhenRefresh(true);
	        
	        refreshLayout.setPtrHandler(new ForumPtrHandler(this));
			
			requestData();
		} else {
			// A cached view still attached to its previous container must be removed first, or
			// returning it would throw because a view can have only one parent.
			ViewGroup parent = (ViewGroup)rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}		
		return rootView;
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		// Unregisters from the same activity the receivers were registered with in onAttach.
		if (refreshReceiver != null) {
			getActivity().unregisterReceiver(refreshReceiver);
		}
		if (logoutReceiver != null) {
			getActivity().unregisterReceiver(logoutReceiver);
		}
	}

}
