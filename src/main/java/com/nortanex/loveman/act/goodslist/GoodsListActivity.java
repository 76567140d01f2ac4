/*
 * Lists the products of one parent category, with sorting by rate or price, a filter panel for
 * subcategory and brand, two grid layouts and banner navigation. Each change of sort sets
 * resetPage and calls requestProducts, which sends the current sort, category and brand with a
 * GoodsListCallback built on this activity. Loading at the list bottom and pull-to-refresh go
 * through helper listeners that are given the same activity. The filter panel is a
 * GoodsFilterFragment added into filterContainer: filterFragment being non-null means the panel
 * exists, and filterShown decides which sort label is highlighted. handleBannerClick routes a
 * banner item to a screen or a request according to its activity type.
 */
package com.nortanex.loveman.act.goodslist;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortanex.loveman.NetworkType;
import com.nortanex.loveman.R;
import com.nortanex.loveman.act.UserInfoRequest;
import com.nortanex.loveman.act.cat.entity.CatItemEntity;
import com.nortanex.loveman.act.cat.entity.CatItemEntity.BrandInfo;
import com.nortanex.loveman.act.cat.entity.CategoryBannerItemEntity;
import com.nortanex.loveman.act.home.CheckinRequest;
import com.nortanex.loveman.act.login.LoginRegActivity;
import com.nortanex.loveman.act.search.SearchActivity;
import com.nortanex.loveman.act.song.SongAlbumActivity;
import com.nortanex.loveman.base.BaseSearchActivity;
import com.nortanex.loveman.base.RecyclerItemClickListener;
import com.nortanex.loveman.beans.Page;
import com.nortanex.loveman.beans.ProductInfoItemEntity;
import com.nortanex.loveman.json.JsonUtils;
import com.nortanex.loveman.util.EndlessScrollListener;
import com.nortanex.loveman.util.UserSession;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class GoodsListActivity extends BaseSearchActivity {

	/**
	 * 上一级分类ID
	 */
	public static final String KEY_PARENT_CAT = "PARENT_CAT";
	/**
	 * 子分类ID
	 */
	public static final String KEY_SUB_CAT = "SUB_CAT";
	@ViewInject(id = R.id.rate_text)
	private TextView rateText;
	@ViewInject(id = R.id.price_text)
	private TextView priceText;
	@ViewInject(id = R.id.price_sort_arrow)
	private ImageView priceArrow;
	@ViewInject(id = R.id.rate_sort, click = "onClick")
	private View rateSortView;
	@ViewInject(id = R.id.price_sort, click = "onClick")
	private View priceSortView;
	@ViewInject(id = R.id.filter_text)
	private TextView filterText;
	@ViewInject(id = R.id.filter_arrow)
	private ImageView filterArrow;
	@ViewInject(id = R.id.sort_filter, click = "onClick")
	private View filterView;
	@ViewInject(id = R.id.mode_toggle, click = "onClick")
	private ImageView modeToggle;
	@ViewInject(id = R.id.pull_layout)
	PtrClassicFrameLayout refreshLayout;
	@ViewInject(id = R.id.good_list)
	private RecyclerView recyclerView;
	@ViewInject(id = R.id.filter_fragment)
	FrameLayout filterContainer;
	/**
	 * 上一级分类
	 */
	private CatItemEntity parentCat = null;
	/**
	 * 选择的子分类
	 */
	CatItemEntity subCat = null;
	/**
	 * 选择的品牌
	 */
	BrandInfo selectedBrand = null;
	/**
	 * 排序类型
	 */
	private SortType sortType = SortType.SortType_RATE;
	/**
	 * 排序顺序
	 */
	private SortOrder sortOrder = SortOrder.SortOrder_DESC;
	/**
	 * 显示模式
	 */
	private ListDisplayMode displayMode = ListDisplayMode.Mode_BIG;
	/**
	 * Shared paging state, sent with each request unless resetPage asks for a fresh Page.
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
	/**
	 * Created in onCreate before any method that calls setDisplayMode, setShowFooter or
	 * notifyDataSetChanged on it.
	 */
	GoodsListAdapter productAdapter = null;
	/**
	 * 大图的布局管理器
	 */
	private GridLayoutManager bigLayoutManager = null;
	/**
	 * 小图的布局管理器
	 */
	private GridLayoutManager smallLayoutManager = null;
	/**
	 * 商品列表
	 */
	List<ProductInfoItemEntity> products = new ArrayList<ProductInfoItemEntity>();
	/**
	 * 当界面分类列表
	 */
	List<CatItemEntity> categories = new ArrayList<CatItemEntity>();
	/**
	 * 广告图
	 */
	CategoryBannerItemEntity banner = null;
	/**
	 * 筛选列表
	 */
	GoodsFilterFragment filterFragment = null;
	/**
	 * 筛选列表显示的标志
	 */
	boolean filterShown = false;

	/**
	 * 处理广告点击事件
	 */
	final void handleBannerClick(CategoryBannerItemEntity item) {
		// Routes by banner activity type: types 1, 3, 7 and 8 all open LimitBuyActivity, which
		// picks its own layout and title from the type passed along; type 2 does nothing; unknown
		// types ask the user to upgrade.
		Intent intent = null;

		switch (item.getBaseActivityType()) {
			case 1 :
			case 3 :
			case 7 :
			case 8 :
				intent = new Intent(this, LimitBuyActivity.class);
				intent.putExtra(LimitBuyActivity.KEY_ACTIVITY_ID, item.getBaseActivityId());
				intent.putExtra(LimitBuyActivity.KEY_TITLE, item.getBaseActivityName());
				intent.putExtra(LimitBuyActivity.KEY_TYPE, item.getBaseActivityType());
				intent.putExtra(LimitBuyActivity.KEY_IS_TOPIC, false);
				startActivity(intent);

				break;
			case 2 :
				break;
			case 4 :
				// Types 4 and 5 both fetch the banner's product list through the non-activity
				// endpoint and differ only in the callback that gets the result; showLoading runs
				// before the request is sent.
				ProductListRequest request = new ProductListRequest();
				request.setActivityId(item.getBaseActivityId());
				request.setActivityMode(false);
				request.setNetworkListener(new WebRedirectCallback(this));
				showLoading();
				request.getDataFromServer();
				break;
			case 5 :
				// Reuses the variable declared under case 4, which is legal because the whole
				// switch body is one scope.
				request = new ProductListRequest();
				request.setActivityId(item.getBaseActivityId());
				request.setActivityMode(false);
				request.setNetworkListener(new ProductDetailCallback(this));
				showLoading();
				request.getDataFromServer();
				break;
			case 6 :
				// Check-in needs a standard user; anyone else is sent to the login screen instead.
				if (!UserSession.isStandardUser()) {
					intent = new Intent(this, LoginRegActivity.class);
					startActivity(intent);
				} else {
					CheckinRequest checkinRequest = new CheckinRequest();
					checkinRequest.setUserInfoId(UserSession.getUserInfoId());
					checkinRequest.setNetworkListener(new CheckInCallback(this));
					showLoading();
					checkinRequest.getDataFromServer();
				}
				break;
			case 11 :
				// When the user is not logged in, user info is fetched first and its result goes
				// to UserInfoCallback.
				if (UserSession.isLoggedIn()) {
					intent = new Intent(this, SongAlbumActivity.class);
					startActivity(intent);
				} else {
					UserInfoRequest userInfoRequest = new UserInfoRequest();
					userInfoRequest.setNetworkListener(new UserInfoCallback(this));
					showLoading();
					userInfoRequest.getDataFromServer();
				}
				break;
			default :
				showToast("请升级客户端");
				break;
		}
	}

	/**
	 * 拉取商品列表
	 */
	final void requestProducts() {
		GoodsListRequest request = new GoodsListRequest();

		// A reset sends a fresh Page so the query starts over, and the page field is left
		// untouched here.
		if (resetPage) {
			request.setPage(new Page());
		} else {
			request.setPage(page);
		}

		request.setSortOrder(sortOrder);
		request.setSortType(sortType);
		// A null subCat or brand leaves that filter out of the request, but the parent category is
		// always sent, so parentCat must be set.
		if (subCat != null) {
			request.setCategoryId(subCat.getCategoryInfoId());
		}
		request.setParentCategoryId(parentCat.getCategoryInfoId());
		if (selectedBrand != null) {
			request.setBrandId(selectedBrand.getBrandId());
		}
		request.setNetworkListener(new GoodsListCallback(this));

		// The footer is shown and the list rebound before the request goes out.
		productAdapter.setShowFooter(true);
		productAdapter.notifyDataSetChanged();
		request.getDataFromServer();
	}

	/**
	 * 更新显示模式
	 */
	private void updateDisplayMode() {
		// The selected state of the mode toggle marks the two-column small mode.
		if (ListDisplayMode.Mode_BIG == displayMode) {
			recyclerView.setLayoutManager(bigLayoutManager);
			modeToggle.setSelected(false);
		} else {
			recyclerView.setLayoutManager(smallLayoutManager);
			modeToggle.setSelected(true);
		}

		// The adapter is told the mode and fully rebound, so every visible item changes layout.
		productAdapter.setDisplayMode(displayMode);
		productAdapter.notifyDataSetChanged();
	}

	/**
	 * 更新价格排序的箭头
	 */
	private void updateOrderArrow() {
		// The price arrow is disabled under rate sorting; under price sorting, selected means
		// ascending.
		if (sortType == SortType.SortType_RATE) {
			priceArrow.setEnabled(false);
		} else {
			priceArrow.setEnabled(true);

			if (sortOrder == SortOrder.SortOrder_DESC) {
				priceArrow.setSelected(false);
			} else {
				priceArrow.setSelected(true);
			}
		}
	}

	/**
	 * 更新排序控件
	 */
	final void updateSortViews() {
		// While the filter panel is up, only the filter label and arrow change, and the rate and
		// price labels keep their last state.
		if (filterShown) {
			filterArrow.setSelected(true);
			filterText.setSelected(true);
		} else {
			if (sortType == SortType.SortType_RATE) {
				rateText.setSelected(true);
				priceText.setSelected(false);
			} else {
				rateText.setSelected(false);
				priceText.setSelected(true);
			}

			filterArrow.setSelected(false);
			filterText.setSelected(false);
			updateOrderArrow();
		}
	}

	/**
	 * 隐藏显示中的筛选界面
	 */
	final void toggleFilterPanel() {
		// This only hides the panel: it plays the exit animation on the container, and it does
		// nothing when no panel was added.
		if (filterFragment != null) {
			Animation animation = AnimationUtils.loadAnimation(this, R.anim.filter_anim_out);
			// The animation length is overridden with the platform's long animation time.
			animation.setDuration(getResources().getInteger(android.R.integer.config_longAnimTime));
			animation.setAnimationListener(new FilterAnimationListener(this));
			filterContainer.startAnimation(animation);
		}
	}

	@Override
	protected void onSearch() {
		Intent intent = new Intent(this, SearchActivity.class);
		startActivity(intent);
	}

	public void onClick(View v) {
		switch (v.getId()) {
			// Each sort or mode button also hides an open filter panel.
			case R.id.mode_toggle :
				// 切换显示模式
				if (ListDisplayMode.Mode_BIG == displayMode) {
					displayMode = ListDisplayMode.Mode_SMALL;
				} else {
					displayMode = ListDisplayMode.Mode_BIG;
				}

				updateDisplayMode();

				// 隐藏筛选界面
				toggleFilterPanel();
				break;
			case R.id.rate_sort :
				// Repeated taps on rate do nothing; switching to it always resets the order to
				// descending and restarts from the first page.
				if (sortType != SortType.SortType_RATE) {
					sortType = SortType.SortType_RATE;
					sortOrder = SortOrder.SortOrder_DESC;
					resetPage = true;
					requestProducts();
					updateSortViews();
				}

				// 隐藏筛选界面
				toggleFilterPanel();
				break;
			case R.id.price_sort :
				// Switching to price keeps sortOrder, which is always descending after rate
				// sorting, so the first price tap sorts descending and a second tap flips to
				// ascending.
				if (sortType != SortType.SortType_PRICE) {
					sortType = SortType.SortType_PRICE;
					resetPage = true;

					updateSortViews();
					requestProducts();
				} else {
					// Each further tap on price flips the order and reloads from the first page.
					if (sortOrder == SortOrder.SortOrder_DESC) {
						sortOrder = SortOrder.SortOrder_ASC;
					} else {
						sortOrder = SortOrder.SortOrder_DESC;
					}

					resetPage = true;
					requestProducts();
					updateOrderArrow();
				}

				// 隐藏筛选界面
				toggleFilterPanel();
				break;
			case R.id.sort_filter :
				// The filter button toggles: an existing panel is hidden, and otherwise a new one
				// is built from the current selections.
				if (filterFragment != null) {
					toggleFilterPanel();
				} else {
					// 显示筛选界面
					filterShown = true;
					// filterShown is set before the views update, so the filter label is
					// highlighted.
					updateSortViews();

					filterFragment = new GoodsFilterFragment();
					filterFragment.setFilterListener(new GoodsListFilterListener(this));
					Bundle args = new Bundle();
					// The fragment receives JSON of the current selections and of the parent,
					// which it reads back in restoreState.
					args.putString(GoodsFilterFragment.KEY_SELECT_CAT, JsonUtils.toJson(subCat));
					args.putString(GoodsFilterFragment.KEY_SELECT_BRAND, JsonUtils.toJson(selectedBrand));
					args.putString(GoodsFilterFragment.KEY_PARENT_CAT, JsonUtils.toJson(parentCat));
					filterFragment.setArguments(args);
					FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
					// Only an enter animation is set here; hiding is animated separately by
					// toggleFilterPanel.
					transaction.setCustomAnimations(R.anim.filter_anim_in, 0);
					transaction.add(R.id.filter_fragment, filterFragment).commit();
					filterContainer.setVisibility(View.VISIBLE);
				}
				break;
			default :
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_goods_list);

		Intent intent = getIntent();
		// Both extras are parsed as JSON of whole CatItemEntity objects.
		this.parentCat = JsonUtils.fromJson(intent.getStringExtra(KEY_PARENT_CAT), CatItemEntity.class);
		this.subCat = JsonUtils.fromJson(intent.getStringExtra(KEY_SUB_CAT), CatItemEntity.class);

		// Big mode uses one column and small mode two, where GoodsListSpanLookup decides how many
		// columns each item spans.
		bigLayoutManager = new GridLayoutManager(this, 1);
		smallLayoutManager = new GridLayoutManager(this, 2);

		// 小图模式的布局管理器规则
		smallLayoutManager.setSpanSizeLookup(new GoodsListSpanLookup(this));
		productAdapter = new GoodsListAdapter();
		productAdapter.setBannerListener(new BannerClickListener(this));
		productAdapter.setItemClickListener(new CatItemSelectListener(this));

		// 显示模式，WIFI用小图，流量用大图
		if (application.getNetworkMonitor() == NetworkType.NET_WIFI) {
			displayMode = ListDisplayMode.Mode_SMALL;
		} else {
			displayMode = ListDisplayMode.Mode_BIG;
		}

		// A filter panel restored by the fragment manager is reattached to this activity.
		filterFragment = (GoodsFilterFragment) getSupportFragmentManager().findFragmentById(R.id.filter_fragment);
		if (filterFragment != null) {
			filterFragment.setFilterListener(new GoodsListFilterListener(this));
			filterShown = true;
			filterContainer.setVisibility(View.VISIBLE);
		}

		// This must come after the adapter is created and after the restore check, because it
		// calls the adapter and updateSortViews reads filterShown.
		updateDisplayMode();
		updateSortViews();

		recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new GoodsListItemClickListener(this)));
		recyclerView.setOnScrollListener(new EndlessScrollListener(new BottomLoadListener(this)));
		recyclerView.setAdapter(productAdapter);

		// The first load runs once the adapter is attached, because requestProducts rebinds it.
		requestProducts();

		refreshLayout.setPullToRefresh(true);
		refreshLayout.setPtrHandler(new PullRefreshListener(this));
	}

	/**
	 * Starts the exit animation of the panel, if one exists, before the activity is torn down.
	 */
	@Override
	protected void onDestroy() {
		// 隐藏筛选界面
		toggleFilterPanel();
		super.onDestroy();
	}

}
