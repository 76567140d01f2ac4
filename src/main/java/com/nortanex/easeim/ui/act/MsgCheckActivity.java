/*
 * Shows friend requests in a list with pull-to-refresh and a loading footer for paged loading.
 * onCreate sets the layout before initViews looks up the views, and initViews ends by calling
 * requestData. requestData runs at most one request at a time, guarded by the loading flag. It
 * chooses between a fresh Page for a refresh and the shared page field for paging, and sends
 * results to the ApplyResultListener. The accept, reject, scroll and refresh handlers all receive
 * this activity so they can read and change its fields and call requestData again.
 */
package com.nortanex.easeim.ui.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.hyphenate.util.EasyUtils;
import com.nortanex.easeim.R;
import com.nortanex.easeim.domain.ApplyFriendEntity;
import com.nortanex.easeim.domain.ApplyResultEntity;
import com.nortanex.easeim.net.ApplyListRequest;
import com.nortanex.easeim.ui.adapter.FriendRequestAdapter;
import com.nortanex.loveman.base.BaseTitleActivity;
import com.nortanex.loveman.beans.Page;
import com.nortanex.loveman.json.NetworkListener;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MsgCheckActivity extends BaseTitleActivity{
    /**
     * 下拉刷新布局
     */
    PtrClassicFrameLayout  refreshLayout;
    /**
     * 数据适配器
     */
    FriendRequestAdapter adapter;
    /**
     * 数据集合
     */
    List<ApplyFriendEntity> friends = new ArrayList<ApplyFriendEntity>();
    private ListView listView;
    View footerView;
    private View loadingContainer;
    private View loadingDivider;
    /**
     * Paging state reused across load-more requests; a refresh does not touch it.
     */
    Page page = new Page();
    // 刷新状态
    boolean refreshing = false;
    // 是否已获取过数据
    boolean loaded = false;
    // 加载状态
    boolean loading = false;
    // 选中的好友实体
    ApplyFriendEntity selectedFriend = null;
    protected static final String USER_ID_KEY = "userid";
    protected static final String REFRESH_LIST_KEY = "REFRESH_LIST";
    public static final String SECTION_ENTITY_KEY = "SECTION_ENTITY";
    private NetworkListener<ApplyResultEntity> resultListener = new ApplyResultListener(this);
    /**
     * 返回结果的网络监听器
     */
    NetworkListener<String> stringListener = new StringResultListener(this);

    private void initViews() {
        this.setTitleText("好友验证消息");
        // /创建底部布局
        footerView = LayoutInflater.from(this).inflate(R.layout.em_footer_loading, null);
        listView = (ListView) findViewById(R.id.listView_requests);
        // The footer is added before setAdapter because older Android versions reject
        // addFooterView once an adapter is set.
        listView.addFooterView(footerView);
        loadingContainer = footerView.findViewById(R.id.layout_loading_container);
        loadingDivider = footerView.findViewById(R.id.layout_loading_divider);
        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.pull_all_refresh);
        // 初始化数据适配器
        adapter = new FriendRequestAdapter();
        // 加载数据
        adapter.setData(friends);
        // 设置适配器
        listView.setAdapter(adapter);
        // 设置接受按钮监听
        adapter.setOnAcceptListener(new FriendRequestListener(this));
        // 设置拒绝按钮监听
        adapter.setOnRejectListener(new FriendActionListener(this));
        // 设置listview滚动监听
        listView.setOnScrollListener(new LoadMoreScrollListener(this));
        // 设置是否可以下拉刷新
        refreshLayout.setPullToRefresh(true);
        // A resistance of 1.7 means the header moves 1 pixel for every 1.7 pixels dragged, and the
        // 1.2 ratio means it must be pulled to 1.2 times its own height before a refresh can
        // start.
        refreshLayout.setResistance(1.7f);
        refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshLayout.setDurationToClose(200);
        // 取消刷新后，头部返回时的持续时间
        refreshLayout.setDurationToCloseHeader(1000);
        // This false setting is the one in effect because it comes after the true above, so a
        // refresh starts when the pull is released past the threshold, not as soon as the
        // threshold is reached.
        refreshLayout.setPullToRefresh(false);
        // 刷新时, 保持头部显示
        refreshLayout.setKeepHeaderWhenRefresh(true);
        refreshLayout.setPtrHandler(new RefreshHandler(this));
        // 请求数据
        requestData();
    }
    /**
     * After the base handling, if this is the only activity in its task, the main activity is
     * started so the user does not leave the app. Its class is loaded by name at runtime; if the
     * class is not found, the stack trace is printed and nothing is started.
     */
    @Override
    protected void handleLeft() {
        super.handleLeft();
        if(EasyUtils.isSingleActivity(this)){
            try {
                Class mainCls = Class.forName("com.nortanex.loveman.MainActivity");
                Intent intent = new Intent(this, mainCls);
                startActivity(intent);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Makes the same single-activity check as handleLeft but does not call the base handler.
     */
    @Override
    protected void handleRight() {
        if(EasyUtils.isSingleActivity(this)){
            Class mainCls = null;
            try {
                mainCls = Class.forName("com.nortanex.loveman.MainActivity");
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            Intent intent = new Intent(this, mainCls);
            startActivity(intent);
        }
    }

    /**
     * 请求数据
     */
    final void requestData() {
        // While an earlier request is still marked as loading, further calls return without
        // sending anything.
        if (!loading) {
            // 获取好友申请列表
            ApplyListRequest service = new ApplyListRequest();
            if (refreshing) {
                // A refresh asks with a new default Page, so it gets the first page and the stored
                // paging position stays as it was.
                service.setPage(new Page());
            } else {
                service.setPage(page);
            }
            // The flag is set before the request is sent, so scroll events arriving during the
            // request cannot start a second one.
            loading = true;
            updateFooterVisibility();
            service.setNetworkListener(this.resultListener);
            showLoading();
            service.getDataFromServer();
        }
    }

    /**
     * 设置底部显示
     */
    final void updateFooterVisibility() {
        // The footer and both of its parts are switched together; GONE also frees their space, so
        // an idle list has no empty footer row.
        if (loading) {
            footerView.setVisibility(View.VISIBLE);
            loadingContainer.setVisibility(View.VISIBLE);
            loadingDivider.setVisibility(View.VISIBLE);
        } else {
            footerView.setVisibility(View.GONE);
            loadingContainer.setVisibility(View.GONE);
            loadingDivider.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_msgchek);
        initViews();
    }
}
