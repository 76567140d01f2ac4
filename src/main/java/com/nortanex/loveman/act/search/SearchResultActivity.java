/*
 * Shows paged search results for the key passed in EXTRA_SEARCH_KEY, in a one-column or two-column
 * grid with pull-to-refresh and loading on scroll. loadProducts sends each request, and
 * ProductListCallback then updates products, page, isRefreshing and isLastPage, which are
 * package-private so the listener classes can share them. The adapter footer is shown while a
 * request runs and hidden when it ends, and ResultLoadMoreListener starts no new load while it is
 * shown.
 */
package com.nortanex.loveman.act.search;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.nortanex.loveman.NetworkType;
import com.nortanex.loveman.R;
import com.nortanex.loveman.act.goodslist.GoodsListAdapter;
import com.nortanex.loveman.act.goodslist.ListDisplayMode;
import com.nortanex.loveman.base.BaseTitleActivity;
import com.nortanex.loveman.base.RecyclerItemClickListener;
import com.nortanex.loveman.beans.Page;
import com.nortanex.loveman.beans.ProductInfoItemEntity;
import com.nortanex.loveman.util.EndlessScrollListener;
import com.nortanex.loveman.util.LoadMoreListener;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class SearchResultActivity extends BaseTitleActivity {

	public static final String EXTRA_SEARCH_KEY = "SEARCH_KEY";

    @ViewInject(id = R.id.product_listview)
    private RecyclerView resultList;
	@ViewInject(id = R.id.product_list_ptr)
	PtrClassicFrameLayout refreshLayout;
	private ListDisplayMode viewMode = ListDisplayMode.Mode_BIG;
	
	/**
	 * Counts the pages loaded since the last refresh; only ProductListCallback advances or resets
	 * its start.
	 */
	Page page = new Page();
	boolean isRefreshing = false;
	boolean isLastPage = false;
	
	GoodsListAdapter resultAdapter = null;
	private GridLayoutManager bigLayoutManager = null;
	private GridLayoutManager smallLayoutManager = null;
	private String keyword = null;
	/**
	 * The same list instance is kept and handed to the adapter; the callback clears it and appends
	 * to it.
	 */
	List<ProductInfoItemEntity> products = new ArrayList<ProductInfoItemEntity>();
	
	final void loadProducts() {
		ProductListRequest request = new ProductListRequest();
		if (isRefreshing) {
			// A refresh sends a fresh Page, so the shared counter keeps its value until the result
			// arrives, and still keeps it if the refresh fails.
			request.setPage(new Page());
		} else {
			request.setPage(page);
		}
		request.setKeyword(keyword);
		request.setNetworkListener(new ProductListCallback(this));
		// The footer is shown before sending and serves as the in-flight marker that blocks
		// another load-more.
		resultAdapter.setShowFooter(true);
		resultAdapter.notifyDataSetChanged();
		request.getDataFromServer();
	}
	
    private void updateLayoutMode() {
    	// Big mode uses the one-column manager, and small mode uses the two-column one whose span
    	// lookup is set in onCreate. The icon is selected in small mode.
    	if (ListDisplayMode.Mode_BIG == viewMode) {
    		resultList.setLayoutManager(bigLayoutManager);
            iconView.setSelected(false);
    	} else {
    		resultList.setLayoutManager(smallLayoutManager);
    		iconView.setSelected(true);
    	}
    	resultAdapter.setDisplayMode(viewMode);
    	resultAdapter.notifyDataSetChanged();
    }
    
	@Override 
	protected void handleRight() {
		// Each press of the right title button toggles between big and small mode.
		if (ListDisplayMode.Mode_BIG == viewMode) {
			viewMode = ListDisplayMode.Mode_SMALL;
		} else {
			viewMode = ListDisplayMode.Mode_BIG;
		}
		updateLayoutMode();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_result);
		
		keyword = getIntent().getStringExtra(EXTRA_SEARCH_KEY);
		bigLayoutManager = new GridLayoutManager(this, 1);
		smallLayoutManager = new GridLayoutManager(this, 2);
		smallLayoutManager.setSpanSizeLookup(new ResultSpanSizeLookup(this));
		resultAdapter = new GoodsListAdapter();
		resultList.setAdapter(resultAdapter);
		resultList.addOnItemTouchListener(new RecyclerItemClickListener(this, new ResultItemClickListener(this)));
		// This overrides the field's default: WiFi starts in the small two-column grid, and any
		// other network starts in big mode.
		if (application.getNetworkMonitor() == NetworkType.NET_WIFI) {
			viewMode = ListDisplayMode.Mode_SMALL;
		} else {
			viewMode = ListDisplayMode.Mode_BIG;
		}
		updateLayoutMode();
		
		refreshLayout.setPullToRefresh(true);
		refreshLayout.setPtrHandler(new ResultRefreshHandler(this));
		LoadMoreListener loadMoreListener = new ResultLoadMoreListener(this);
		// EndlessScrollListener calls ResultLoadMoreListener, which decides whether a next page
		// may load.
		resultList.setOnScrollListener(new EndlessScrollListener(loadMoreListener));
		
		setRightIcon(R.drawable.ic_list_type);
		setTitleText("搜索结果");
		// The first load is not a refresh, so it sends the shared page as it stands.
		loadProducts();
	}
	
}
