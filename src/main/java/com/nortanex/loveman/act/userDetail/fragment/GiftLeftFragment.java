/*
 * Lists a user's gifts with pull-to-refresh and paging on scroll. onCreateView inflates the view
 * once, binds GiftLeftAdapter to giftItems, and installs item, scroll and refresh handlers that
 * each receive this fragment. It then calls loadGifts, which sends a GiftLeftRequest whose
 * GetUserRecGifstEntity result goes to GiftLeftDataListener. The isRequested flag decides both
 * whether a request may go out and whether the empty view and footers are shown. Those handlers
 * can reach giftItems, page and the flags because they are package-private.
 */
package com.nortanex.loveman.act.userDetail.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;
import com.nortanex.loveman.act.userDetail.adapter.GiftLeftAdapter;
import com.nortanex.loveman.act.userDetail.request.GiftLeftRequest;
import com.nortanex.loveman.act.userDetail.entity.GetUserRecGifstEntity;
import com.nortanex.loveman.act.userDetail.entity.GiftEntity;
import com.nortanex.loveman.base.BaseFragment;
import com.nortanex.loveman.beans.Page;
import com.nortanex.loveman.json.NetworkListener;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class GiftLeftFragment extends BaseFragment{
	
	public static final String SECTION_ENTITY_KEY = "SECTION_ENTITY";

	protected static final String USER_ID_KEY = "userid";
	
	@ViewInject(id=R.id.giftLeftRefreshLayout) PtrClassicFrameLayout refreshLayout;
	
	@ViewInject(id=R.id.giftLeftList) private ListView giftList;
	
	@ViewInject(id=R.id.footer_view_a) private View footerViewA;
	
	@ViewInject(id=R.id.footer_view_b) private View footerViewB;

	private View emptyView;
	
	private View rootView;

	GiftLeftAdapter adapter;
	
	private String userId;
	
	/**
	 * The adapter holds this same list object, so gifts must be added to or removed from it in
	 * place.
	 */
	List<GiftEntity> giftItems = new ArrayList<GiftEntity>();

	/**
	 * This page is sent with requests that are not refreshes; a refresh sends a new Page instead.
	 */
	Page page = new Page();
	
	boolean isRefreshing = false;
	
	boolean isLoaded = false;
	
	boolean isRequested = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// On the first call the view is built and wired. After that the cached rootView is
		// returned, so the adapter, handlers and first load are set up only once.
		if(rootView== null){
        rootView = inflater.inflate(R.layout.fragment_user_gift_left_list, null);
        FinalActivity.initInjectedView(this, rootView);
        // The empty view has no parent and is injected on its own, because its views are not
        // inside rootView.
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, null);
        FinalActivity.initInjectedView(this, emptyView);
        adapter = new GiftLeftAdapter();
        adapter.setData(giftItems);
        // Item events go through a listener set on the adapter, not through the ListView.
        adapter.setItemListener(new GiftLeftItemListener(this));
        giftList.setAdapter(adapter);
        // The user id is read under the key "USER_ID"; if that key is absent, getString returns
        // null and the request is sent with a null user id.
        userId = getArguments().getString("USER_ID");
        giftList.setOnScrollListener(new GiftLeftScrollListener(this));
        refreshLayout.setPullToRefresh(true);
        refreshLayout.setResistance(1.7f);
        refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshLayout.setDurationToClose(200);
        refreshLayout.setDurationToCloseHeader(1000);
        refreshLayout.setPullToRefresh(false);
        refreshLayout.setKeepHeaderWhenRefresh(true);
        refreshLayout.setPtrHandler(new GiftLeftRefreshHandler(this));
        loadGifts();

		}else{         
	           	// A reused view may still be attached to its old container, and adding a view that
	           	// already has a parent throws, so it is removed first.
	           	ViewGroup parent = (ViewGroup) rootView.getParent();
        	    if(parent != null) {
         			parent.removeView(rootView);
         		   }
    	 }
		
		return rootView;
	}

	/**
	 * Only one request goes out until isRequested is cleared. isRefreshing chooses between a new
	 * Page and the stored page.
	 */
	final void loadGifts() {
		
		if( !isRequested ){
  
			GiftLeftRequest request = new GiftLeftRequest();

			request.setUserId(userId);

			if(isRefreshing){
				request.setPage(new Page());
			} else {
				request.setPage(page);
			}
			// The flag is set before sending, so scroll or refresh callbacks that fire while the
			// request is in flight do not send another one.
			isRequested = true;
			toggleViews();
			request.setNetworkListener(dataListener);
			showLoading();
			request.getDataFromServer();
		}
	}
	 
	/**
	 * While isRequested is true, the empty view and both footers are VISIBLE; otherwise all three
	 * are GONE.
	 */
	final void toggleViews(){
		if(isRequested){
			emptyView.setVisibility(View.VISIBLE);
			footerViewA.setVisibility(View.VISIBLE);
			footerViewB.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
			footerViewA.setVisibility(View.GONE);
			footerViewB.setVisibility(View.GONE);
		}
	}

	/**
	 * This listener is created at construction, before any call to loadGifts, and every request
	 * reuses it.
	 */
	private NetworkListener<GetUserRecGifstEntity> dataListener = new GiftLeftDataListener(this);
		
	/**
	 * Unlike ForumFragment, this fragment registers no broadcast receiver, so attach and detach
	 * only defer to the superclass.
	 */
	@Override
	public void onAttach(Context context) {

		super.onAttach(context);
	}

	@Override
	public void onDetach() {

		super.onDetach();
	}

	@Override
	protected void onFragmentShown() {

       
	}

	@Override
	protected void onFragmentHidden() {

       
	}

}
