/*
 * Shows the product list of one promotion, found by an id passed in the intent, with
 * pull-to-refresh and bottom loading through helper listeners. The type extra chooses the layout:
 * type 1 gets one column with countdowns driven by refreshHandler, and any other type gets two
 * columns in small mode. requestProducts sends the id through ProductListRequest, where the topic
 * flag picks the endpoint.
 */
package com.nortanex.loveman.act.goodslist;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.nortanex.loveman.MainActivity;
import com.nortanex.loveman.R;
import com.nortanex.loveman.base.BaseTitleActivity;
import com.nortanex.loveman.base.RecyclerItemClickListener;
import com.nortanex.loveman.beans.Page;
import com.nortanex.loveman.beans.ProductInfoItemEntity;
import com.nortanex.loveman.util.EndlessScrollListener;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class LimitBuyActivity extends BaseTitleActivity {

	/**
	 * 活动ID
	 */
	public static final String KEY_ACTIVITY_ID = "ACTIVITY_ID";
	/**
	 * 活动类型
	 */
	public static final String KEY_TYPE = "TYPE";
	/**
	 * 活动标题
	 */
	public static final String KEY_TITLE = "TITLE";
	/**
	 * 是否是专题活动
	 */
	public static final String KEY_IS_TOPIC = "ISTOPIC";

	@ViewInject(id = R.id.limit_buy_pull_layout)
	PtrClassicFrameLayout refreshLayout;
	/**
	 * 商品列表
	 */
	@ViewInject(id = R.id.limit_buy_list)
	private RecyclerView recyclerView;

	/**
	 * 活动类型
	 */
	int activityType;
	/**
	 * Paging state reused by each request unless resetPage asks for a fresh start.
	 */
	Page page = new Page();
	/**
	 * 重置标志
	 */
	boolean resetPage = false;
	/**
	 * 正在加载的标志
	 */
	boolean loading = false;
	GoodsListAdapter productAdapter = null;
	/**
	 * 商品列表
	 */
	List<ProductInfoItemEntity> products = new ArrayList<ProductInfoItemEntity>();
	/**
	 * 界面已销毁的标志
	 */
	boolean finished = false;
	/**
	 * 是否是专题模式
	 */
	private boolean isTopic = false;
	/**
	 * 活动ID
	 */
	private String activityId = "666";
	/**
	 * 刷新的Handler，用于倒计时
	 */
	Handler refreshHandler = new RefreshHandler(this);

	@Override
	protected void handleRight() {
	}

	/**
	 * 拉取商品列表
	 */
	final void requestProducts() {
		ProductListRequest request = new ProductListRequest();

		// A reset sends a fresh Page; otherwise the shared page goes out.
		if (resetPage) {
			request.setPage(new Page());
		} else {
			request.setPage(page);
		}

		request.setActivityId(activityId);
		// isTopic selects the activity endpoint of ProductListRequest; GoodsListActivity always
		// launches this screen with it false.
		request.setActivityMode(isTopic);
		request.setNetworkListener(new ProductListCallback(this));

		productAdapter.setShowFooter(true);
		request.getDataFromServer();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_limit_buy);

		activityId = getIntent().getStringExtra(KEY_ACTIVITY_ID);
		// A missing type reads as 0, which takes the two-column path.
		activityType = getIntent().getIntExtra(KEY_TYPE, 0);
		String title = getIntent().getStringExtra(KEY_TITLE);
		isTopic = getIntent().getBooleanExtra(KEY_IS_TOPIC, false);
		GridLayoutManager layoutManager = null;
		productAdapter = new GoodsListAdapter();

		// 2列显示模式
		if (activityType != 1) {
			layoutManager = new GridLayoutManager(this, 2);
			// LimitBuySpanLookup decides how many of the two columns each item spans.
			layoutManager.setSpanSizeLookup(new LimitBuySpanLookup(this));
			productAdapter.setDisplayMode(ListDisplayMode.Mode_SMALL);
		} else {
			layoutManager = new GridLayoutManager(this, 1);
		}

		productAdapter.setShowAltBanner(true);
		// 显示倒计时
		if (activityType == 1) {
			// Countdowns show only for type 1, the same type that starts the handler ticking
			// below.
			productAdapter.setShowCountdown(true);
		} else {
			productAdapter.setShowCountdown(false);
		}

		// 按活动类型设置标题
		switch (activityType) {
			// Types 1, 3, 7 and 8 get fixed titles that replace the intent's title; any other type
			// keeps the intent's title.
			case 1 :
				title = "限时抢购";
				break;
			case 3 :
				title = "专题";
				break;
			case 7 :
				title = "包邮专区";
				break;
			case 8:
				title = "热销排行榜";
				break;
		}

		setTitleText(title);
		recyclerView.setAdapter(productAdapter);
		recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new LimitBuyItemClickListener(this)));
		recyclerView.setOnScrollListener(new EndlessScrollListener(new LimitBuyLoadMoreListener(this)));
		recyclerView.setLayoutManager(layoutManager);

		refreshLayout.setPullToRefresh(true);
		refreshLayout.setPtrHandler(new LimitBuyRefreshListener(this));
		// The first request is sent after the adapter and layout manager are attached.
		requestProducts();

		// 开始倒计时
		if (activityType == 1) {
			// One empty message starts the countdown; the handler was given this activity when the
			// field was set.
			refreshHandler.sendEmptyMessage(0);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// When no MainActivity instance exists, one is started so that closing this screen leads
		// back to the main screen; a configuration change only recreates this screen.
		if (MainActivity.getInstance() == null && !isChangingConfigurations()) {
			startActivity(new Intent(this, MainActivity.class));
		}
		// finished turns true only here, after super.onDestroy has run.
		finished = true;
	}
}
