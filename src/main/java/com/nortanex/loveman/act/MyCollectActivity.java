/*
 * Shows the user's saved products in a grid with paging, pull-to-refresh and an edit mode for
 * multi-select deletion. Loading goes through loadCollections and MyCollectCallback. Deletion
 * starts in confirmDelete, which opens a PromptDialog with MyCollectActivityListener, and
 * deleteCollections sends the request with CollectDeleteCallback. The right title button toggles
 * isEditMode. Selection lives on each CollectInfoBean's sel flag, and toggleSelectAll and
 * refreshSelectAllState keep allSelected and the select-all icon in step with it.
 */
package com.nortanex.loveman.act;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.me.DeleteProductsRequest;
import com.nortanex.loveman.act.me.entity.GetCollectionsRequest;
import com.nortanex.loveman.base.BaseTitleActivity;
import com.nortanex.loveman.beans.Page;
import com.nortanex.loveman.info.CollectInfoBean;
import com.nortanex.loveman.ui.adapter.CollectAdapter;
import com.nortanex.loveman.ui.view.PromptDialog;
import com.nortanex.loveman.util.UserSession;

import in.srain.cube.views.GridViewWithHeaderAndFooter;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * Collection list of user's favorite products
 */
public class MyCollectActivity extends BaseTitleActivity {

    public static final int REQUEST_CODE_EDIT = 100;
    
    public static final int REQUEST_CODE_DETAIL = 101;
    
    public static final int REQUEST_CODE_ORDER = 102;

    boolean isEditMode;

    @ViewInject(id = R.id.mycollect_gridview)
    private GridViewWithHeaderAndFooter gridView;

    @ViewInject(id = R.id.edit_bar)
    private RelativeLayout editBar;

    @ViewInject(id = R.id.select, click = "Click")
    ImageView selectAllIcon;

    @ViewInject(id = R.id.delete_button, click = "Click")
    private Button deleteButton;

    @ViewInject(id = R.id.refresh_layout)
    PtrClassicFrameLayout refreshLayout;

    @ViewInject(id = R.id.empty)
    private View emptyView;

    @ViewInject(id = R.id.error)
    private View errorView;
    
    private View footerView;

    CollectAdapter collectAdapter;

    boolean loadingMore = false;

    boolean allSelected = false;

    ArrayList<CollectInfoBean> collectList = new ArrayList<CollectInfoBean>();

    Page page = new Page();

    boolean refreshing = false;

    boolean isLastPage = false;

    /**
     * Read only by updateEmptyView. updateFooterVisibility decides the empty view from collectList
     * instead.
     */
    boolean isEmpty = false;

    final void updateEmptyView() {
        emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void handleRight() {
        // Each tap flips the mode, and updateEditMode resets the select-all state to off.
        isEditMode = !isEditMode;
        updateEditMode();
    }
    
    /**
     * The footer follows loadingMore; the empty view shows only once a load leaves the list empty.
     */
    final void updateFooterVisibility() {
        if (loadingMore) {
            footerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            errorView.setVisibility(View.GONE);
        } else {
            footerView.setVisibility(View.GONE);
            emptyView.setVisibility(collectList.isEmpty() ? View.VISIBLE : View.GONE);
            errorView.setVisibility(View.GONE);
        }
    }
    
    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_my_collect_act);
        setRightText("编辑");
        setTitleText("我的收藏");

        footerView = LayoutInflater.from(this).inflate(
                R.layout.listview_footer, null);
        // The footer is inflated separately, so injection runs again against it; views already
        // injected from the layout are left as they are.
        FinalActivity.initInjectedView(this, footerView);
        gridView.addFooterView(footerView);
        isEditMode = false;
        allSelected = false;
        collectAdapter = new CollectAdapter(collectList);
        collectAdapter.setItemClickListener(new MyCollectItemClickListener(this));

        gridView.setOnScrollListener(new MyCollectScrollListener(this));
        gridView.setAdapter(collectAdapter);

        // init the refresh view
        refreshLayout.setPullToRefresh(true);
        refreshLayout.setPtrHandler(new MyCollectRefreshHandler(this));

        loadCollections();
    }

    private void toggleSelectAll() {
        if (isEditMode) {
            // collectList is re-pointed at the adapter's list, so later deletion reads the same
            // beans the grid shows.
            collectList = collectAdapter.getCollectList();

            for (int i = 0; i < collectList.size(); i++) {
                CollectInfoBean collect = collectList.get(i);
                // Every bean takes the new allSelected value, which Click has already flipped
                // before calling this.
                collect.setSel(allSelected);
            }

            if (allSelected) {
                selectAllIcon.setImageResource(R.drawable.selected);
            } else {
                selectAllIcon.setImageResource(R.drawable.select);
            }
            collectAdapter.notifyDataSetChanged();
        }
    }

    final void loadCollections() {
        GetCollectionsRequest request = new GetCollectionsRequest();
        request.setUserInfoId(UserSession.getUserInfoId());

        // A refresh sends a new Page object; otherwise the running page is sent to fetch the next
        // batch.
        if (refreshing) {
            request.setPage(new Page());
        } else {
            request.setPage(page);
        }

        request.setNetworkListener(new MyCollectCallback(this));

        // loadingMore is set and the footer shown before the request goes out;
        // updateFooterVisibility hides it again once loadingMore is cleared.
        loadingMore = true;
        updateFooterVisibility();

        request.getDataFromServer();
    }

    /**
     * Prompt a dialog to help confirm the delete-selections operation.
     */
    private void confirmDelete() {
        boolean hasSelected = false;
        collectList = collectAdapter.getCollectList();
        // Stops at the first selected bean. With none selected, a toast is shown instead of the
        // dialog.
        for (int i = 0; i < collectList.size(); i++) {
            CollectInfoBean collect = collectList.get(i);
            if (collect.getSel()) {
                hasSelected = true;
                break;
            }
        }
        
        if (!hasSelected) {
            showToast("请选择想删除的宝贝");  
        } else {
            PromptDialog dialog = new PromptDialog(MyCollectActivity.this,
                    new MyCollectActivityListener(MyCollectActivity.this));
            dialog.setTitleText("确认删除选中商品？");
            dialog.show();
        }
    }

    final void deleteCollections() {
        DeleteProductsRequest request = new DeleteProductsRequest();
        // Builds a comma-separated id list from the selected beans. For example, ids 12 and 34
        // give "12,34,", which is trimmed to "12,34". With nothing selected the list stays "".
        String productIds = "";
        for (CollectInfoBean bean : collectList) {
            if (bean.getSel()) {
                productIds += bean.getUserStoreProductId() + ",";
            }
        }
        
        productIds = productIds.endsWith(",") ? productIds.substring(0,productIds.length()-1) : productIds;
        request.setProductBaseInfoIds(productIds);
        request.setUserInfoId(UserSession.getUserInfoId());
        request.setNetworkListener(new CollectDeleteCallback(this));
        
        showLoading();
        request.getDataFromServer();
    }

    /**
     * Must stay public and named Click, because the ViewInject click attributes name it and
     * EventListener binds the handler by that name.
     */
    public void Click(View v) {
        switch (v.getId()) {
            case R.id.select:
                allSelected = !allSelected;
                toggleSelectAll();
                break;
            case R.id.delete_button:
                confirmDelete();
                break;
            default:
                break;
        }
    }

    protected void refreshSelectAllState() {
        // allSelected is recomputed as true only when every bean is selected. An empty list leaves
        // it true and shows the selected icon.
        if (isEditMode) {
            CollectAdapter adapter = collectAdapter;
            adapter.notifyDataSetChanged();
            collectList = adapter.getCollectList();
            allSelected = true;
            for (int i = 0; i < collectList.size(); i++) {
                CollectInfoBean collect = collectList.get(i);
                if (!collect.getSel()) {
                    allSelected = false;
                    break;
                }
            }
            if (allSelected) {
                selectAllIcon.setImageResource(R.drawable.selected);
            } else {
                selectAllIcon.setImageResource(R.drawable.select);
            }
        }
    }

    protected void updateEditMode() {
        // Entering or leaving edit mode resets the select-all flag and icon, but the beans' sel
        // flags are not touched here.
        allSelected = false;
        selectAllIcon.setImageResource(R.drawable.select);
        if (isEditMode) {
            setRightText("完成");
            editBar.setVisibility(View.VISIBLE);
        } else {
            setRightText("编辑");
            editBar.setVisibility(View.GONE);
        }

        CollectAdapter adapter = collectAdapter;
        // The adapter is told the mode so it can show or hide per-item selection.
        adapter.setSelectionMode(isEditMode);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
