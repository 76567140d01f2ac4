/*
 * Lists gold-mall products in a two-column grid with pull-to-refresh and endless scrolling. The
 * IS_BUY_MODE launch extra chooses between the mall view and the already-exchanged view, which
 * changes the title, the adapter's buy mode and the request that loadData sends. Item taps,
 * adapter actions, pulls, scroll ends and network results go to helper classes that are given this
 * activity, which can reach items, page and the isRefreshing and isLoadingMore flags. onCreate
 * ends with the first loadData.
 */
package com.nortanex.loveman.act.gold;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.gold.entity.GoldProductItemEntity;
import com.nortanex.loveman.act.gold.entity.GoldProductListResultEntity;
import com.nortanex.loveman.base.BaseTitleActivity;
import com.nortanex.loveman.base.RecyclerItemClickListener;
import com.nortanex.loveman.beans.Page;
import com.nortanex.loveman.json.NetworkListener;
import com.nortanex.loveman.util.EndlessScrollListener;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class GoldProductActivity extends BaseTitleActivity {
	
	public static String IS_BUY_MODE_EXTRA = "IS_BUY_MODE";
	
	@ViewInject(id = R.id.product_list)
	private RecyclerView recyclerView;
	@ViewInject(id = R.id.main_list_pullToRefreshViewId)
	PtrClassicFrameLayout refreshLayout;
	
	GoldProductAdapter adapter = null;
	
	List<GoldProductItemEntity> items = new ArrayList<GoldProductItemEntity>();
	
	Page page = new Page();

	boolean isLoadingMore = false;
	boolean isRefreshing = false;
	boolean isBuyMode = false;
	
	private NetworkListener<GoldProductListResultEntity> dataListener = new ProductDataListener(this);
	
	/**
	 * Buy mode loads through GoldProductRequest, otherwise through GoldExchangeRequest. Both share
	 * dataListener. While isRefreshing is set a new Page is sent; otherwise the shared page is
	 * sent.
	 */
	final void loadData() {
		if (isBuyMode) {
			GoldProductRequest request = new GoldProductRequest();
			if (isRefreshing) {
				request.setPage(new Page());
			} else {
				request.setPage(page);
			}
			request.setNetworkListener(dataListener);
			showLoading();
			request.getDataFromServer();
		} else {
			GoldExchangeRequest request = new GoldExchangeRequest();
			if (isRefreshing) {
				request.setPage(new Page());
			} else {
				request.setPage(page);
			}
			request.setNetworkListener(dataListener);
			showLoading();
			request.getDataFromServer();
		}
	}
	
	@Override
	protected void handleRight() { //查看已兑换
		// Opens another instance of this activity with buy mode on, which shows the
		// already-exchanged list instead of the mall.
		Intent exchangeIntent = new Intent(this, GoldProductActivity.class);
		exchangeIntent.putExtra(GoldProductActivity.IS_BUY_MODE_EXTRA, true);
		startActivity(exchangeIntent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gold_product);
		
		// Defaults to false, so a plain launch shows the mall and puts the exchanged-items
		// shortcut in the title bar.
		isBuyMode = getIntent().getBooleanExtra(IS_BUY_MODE_EXTRA, false);
		if (!isBuyMode) {
			setTitleText("金币商城");
			setRightText("已兑换");
		} else {
			setTitleText("已兑换");
		}
		
		GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
		recyclerView.setLayoutManager(layoutManager);
		adapter = new GoldProductAdapter();
		adapter.setItems(items);
		adapter.setBuyMode(isBuyMode);
		recyclerView.setAdapter(adapter);
		
		recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new ItemClickListener(this)));
		adapter.setOnItemActionListener(new AdapterClickListener(this));
        
        refreshLayout.setPullToRefresh(true);
        refreshLayout.setResistance(1.7f);
        refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshLayout.setDurationToClose(200);
        refreshLayout.setDurationToCloseHeader(1000);
        // This later call overrides the true set above, so pull-to-refresh ends up false.
        refreshLayout.setPullToRefresh(false);
        refreshLayout.setKeepHeaderWhenRefresh(true);
        
        refreshLayout.setPtrHandler(new ProductPtrHandler(this));
        // EndlessScrollListener calls LoadMoreListener when the grid nears its end; any paging
        // that follows works with the shared page field, which loadData sends when not refreshing.
        recyclerView.setOnScrollListener(new EndlessScrollListener(new LoadMoreListener(this)));
        
        loadData();
	}
	
	
}
