/*
 * Shows one page of the user's coupons in a pull-to-refresh list that loads more as the user
 * scrolls to the end. requestCoupons starts a load, RefreshHandler and ScrollListener trigger it,
 * and CouponRequestCallback fills validItems and expiredItems and updates page, hasNextPage,
 * loading and refreshing, which these classes share through package access. The loading flag keeps
 * at most one request running.
 */
package com.nortanex.loveman.act.coupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;
import com.nortanex.loveman.act.coupon.entity.CouponItemEntity;
import com.nortanex.loveman.base.BaseFragment;
import com.nortanex.loveman.beans.Page;
import com.nortanex.loveman.util.UserSession;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class MyCouponFragment extends BaseFragment {
    public static final String STATE_KEY = "STATE";

    @Override
    protected void onFragmentShown() {
    }

    @Override
    protected void onFragmentHidden() {
    }

    private View rootView = null;

    @ViewInject(id = R.id.my_coupon_list_view)
    private ListView listView;



    @ViewInject(id = R.id.my_coupon_loading_view)
    private View loadingView;

    @ViewInject(id = R.id.my_coupon_empty_view)
    private View emptyView;

    @ViewInject(id = R.id.my_coupon_refresh_layout)
    PtrClassicFrameLayout refreshLayout;

    private View footerView;

    /**
     * Overwritten in onCreateView from the STATE_KEY argument; the value 1 also switches the
     * adapter into expired-list mode.
     */
    int couponState = 1;

    /**
     * Paging, refresh and loading state read and written by the callback and listeners; loading is
     * set only in requestCoupons and cleared only by the callback.
     */
    Page page = new Page();
    boolean refreshing = false;
    boolean hasNextPage = false;
    boolean loading = false;

    MyCouponListAdapter adapter = null;

    List<CouponItemEntity> expiredItems = new ArrayList<CouponItemEntity>();
    List<CouponItemEntity> validItems = new ArrayList<CouponItemEntity>();

    /**
     * A single flag shows or hides the footer and loading views together; the empty view shows
     * only once a load leaves both lists empty.
     */
    final void setLoadingVisible() {
        if (loading) {
            footerView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            footerView.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
            emptyView.setVisibility(validItems.isEmpty() && expiredItems.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    final void requestCoupons() {
        if (!loading) {
            loading = true;
            setLoadingVisible();
            CouponListRequest request = new CouponListRequest();
            request.setUserId(UserSession.getUserInfoId());
            // A refresh sends a new Page instead of the shared one, so the current position is
            // kept until the callback resets it on success.
            if (refreshing) {
                request.setPage(new Page());
            } else {
                request.setPage(page);
            }
            request.setState(couponState);
            request.setNetworkListener(new CouponRequestCallback(this));
            showLoading();
            request.getDataFromServer();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built once and kept; when the pager recreates the view, the cached root is
        // detached from its old parent, since a view can have only one parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_coupons, null);
            FinalActivity.initInjectedView(this, rootView);

            Bundle args = getArguments();
            couponState = args.getInt(STATE_KEY);

            adapter = new MyCouponListAdapter();
            // Both lists are handed over by reference, so items the callback adds appear after
            // notifyDataSetChanged.
            adapter.setExpiredList(1 != couponState ? false : true);
            adapter.setValidItems(validItems);
            adapter.setExpiredItems(expiredItems);

            footerView = LayoutInflater.from(getActivity()).inflate(R.layout.list_loading_item, null);
            FinalActivity.initInjectedView(this, footerView);

            // This loading footer is added before setAdapter, which older ListView versions
            // require.
            listView.addFooterView(footerView);

            listView.setOnScrollListener(new ScrollListener(this));
            refreshLayout.setPtrHandler(new RefreshHandler(this));

            listView.setAdapter(adapter);

            requestCoupons();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }

        return rootView;
    }
}
