/*
 * Shows the flash-sale goods list with a countdown to the sale's end, pull-to-refresh and paged
 * loading. onCreate sets the layout and calls initViews, which gives the adapter the shared
 * saleGoods list, installs click, scroll and refresh handlers built around this activity, then
 * starts the first load. loadSaleData guards on isLoading and hands a paged request to
 * saleListener. startCountdown takes the times from one goods entity and restarts CountdownHandler
 * with message 0, which onDestroy clears.
 */
package com.nortanex.loveman.act.home;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;
import com.nortanex.loveman.act.home.entity.GetSaleResultEntity;
import com.nortanex.loveman.act.home.entity.SaleGoodsEntity;
import com.nortanex.loveman.base.BaseTitleActivity;
import com.nortanex.loveman.beans.Page;
import com.nortanex.loveman.net.NetworkListener;
import com.nortanex.loveman.util.DateUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * Description:限时抢购列表类
 */
public class SaleTimeActivity extends BaseTitleActivity {

    /**
     * 倒计时时
     */
    @ViewInject(id = R.id.home_countdown_hour)
    TextView hourView;
    @ViewInject(id = R.id.home_countdown_minute)
    TextView minuteView;
    @ViewInject(id = R.id.home_countdown_second)
    TextView secondView;
    @ViewInject(id = R.id.home_sale_listview)
    private ListView listView;
    @ViewInject(id = R.id.empty_data_view)
    private View emptyView;
    SaleGoodsAdapter saleAdapter;
    String expireDate;
    private View loadingView;
    @ViewInject(id = R.id.empty_progress_layout)
    private View progressView;
    /**
     * 开始时间
     */
    @ViewInject(id = R.id.home_sale_time)
    private TextView startTimeView;
    private String effectiveDate;
    /**
     * 下拉刷新布局
     */
    @ViewInject(id = R.id.nearby_refresh)
    PtrClassicFrameLayout refreshLayout;

    /**
     * 限时抢购倒计时handler
     */
    Handler countdownHandler;
    /**
     * 倒计时毫秒数
     */
    long countdownMillis;
    /**
     * 限时抢购商品数据列表
     */
    List<SaleGoodsEntity> saleGoods = new ArrayList<SaleGoodsEntity>();
    /**
     * Paging state that loadSaleData puts on the request whenever resetPage is false.
     */
    Page page = new Page();
    /**
     * 是否重置了页码
     */
    boolean resetPage = false;
    /**
     * 是否正在刷新
     */
    boolean isRefreshing = false;
    /**
     * 是否正在加载
     */
    boolean isLoading = false;
    /**
     * 限时抢购网络请求监听器
     */
    private NetworkListener<GetSaleResultEntity> saleListener = new SaleDataListener(this);

    /**
     * Empty: the right title action does nothing on this screen.
     */
    @Override
    protected void handleRight() {

    }

    /**
     * Must run after setContentView, because it uses the injected views listView and refreshLayout
     * right away.
     */
    private void initViews() {
        setTitleText("限时抢购");
        loadingView = LayoutInflater.from(this).inflate(R.layout.view_loading_more, null);
        // The footer view is inflated with no parent, so it gets its own injection call with
        // loadingView as the root.
        FinalActivity.initInjectedView(this, loadingView);
        saleAdapter = new SaleGoodsAdapter();
        saleAdapter.setData(saleGoods);
        listView.setAdapter(saleAdapter);
        listView.setOnItemClickListener(new SaleItemClickListener(this));
        listView.setOnScrollListener(new SaleScrollListener(this));
        //设置下拉布局各种属性
        refreshLayout.setPullToRefresh(true);
        //下拉阻尼系数
        refreshLayout.setResistance(1.7f);
        // 下拉移动1.2个头部高度开始刷新
        refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        // 回弹延时
        refreshLayout.setDurationToClose(200);
        // 头部回弹时间
        refreshLayout.setDurationToCloseHeader(1000);
        // 松手后刷新
        refreshLayout.setPullToRefresh(false);
        // keep header when refreshing
        refreshLayout.setKeepHeaderWhenRefresh(true);
        refreshLayout.setPtrHandler(new SaleRefreshHandler(this));
        // The first load starts here, after the adapter and handlers are in place.
        loadSaleData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_home_sale_time);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The handler exists only once startCountdown has run; removing message 0, the only what
        // value this class sends, keeps queued ticks from reaching a destroyed activity.
        if (countdownHandler != null) {
            countdownHandler.removeMessages(0);
            countdownHandler = null;
        }
    }

    /**
     * 启动倒计时
     */
    final void startCountdown(SaleGoodsEntity data) {
        expireDate = data.getExpireDate();
        effectiveDate = data.getEffectiveDate();
        // effectiveDate must be a date part, a space, then a colon-separated time; for "D
        // 10:30:00" the split gives ["10","30","00"] and the view shows 10:30. A value with no
        // space throws ArrayIndexOutOfBoundsException.
        String[] startTimes = effectiveDate.split(" ")[1].split(":");
        startTimeView.setText(startTimes[0] + ":" + startTimes[1]);
        // Remaining time is expiry minus now in milliseconds, e.g. an expiry 90000 ms ahead gives
        // 90000; it goes negative once expireDate has passed.
        countdownMillis = DateUtils.toMillis(expireDate) - System.currentTimeMillis();
        // The handler is created once and reused; clearing queued message 0 first leaves only the
        // newly sent message pending when startCountdown is called again.
        if (countdownHandler == null) {
            countdownHandler = new CountdownHandler(this, this);
        } else {
            countdownHandler.removeMessages(0);
        }
        countdownHandler.sendEmptyMessage(0);
    }

    /**
     * 加载商品列表数据
     */
    final void loadSaleData() {
        // Drops the call while a request is in flight, so scroll and refresh cannot start
        // duplicate loads; isLoading must be set back to false after a load, or no further loads
        // run.
        if (isLoading) {
            return;
        }
        SaleDataRequest req = new SaleDataRequest();
        // On reset a fresh Page goes out with the request, while the page field itself is left
        // unchanged.
        if (resetPage) {
            req.setPage(new Page());
        } else {
            req.setPage(page);
        }
        // Set before updateLoadingState so the footer, progress and empty views turn visible for
        // this load.
        isLoading = true;
        // 更新加载视图状态
        updateLoadingState();
        req.setNetworkListener(saleListener);
        showLoading();
        req.getDataFromServer();
    }

    /**
     * 根据加载状态显示或隐藏加载视图
     */
    final void updateLoadingState() {
        // Driven only by isLoading: true shows all three views, false hides all three.
        if (isLoading) {
            loadingView.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
            progressView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
        }
    }
}
