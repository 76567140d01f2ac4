/*
 * Builds the mall home tab: a two-column RecyclerView whose HomeBannerAdapter first shows cached
 * banners, floors and products, after which fresh banners and the first product page are requested
 * from the network. Each section's last saved reply is kept as JSON in the activity's private
 * SharedPreferences under its own key; the package-visible save methods write it, and the private
 * load methods read it back when the view is first created. Clicks on banners and ticker items go
 * through openBannerTarget and openTickerTarget. Both switch on the item's activity type and
 * either start a screen directly or send a request whose callback receives this fragment.
 */
package com.nortanex.loveman.act.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;
import com.nortanex.loveman.act.UserInfoRequest;
import com.nortanex.loveman.act.common.CommonLogRequest;
import com.nortanex.loveman.act.common.CommonWebviewActivity;
import com.nortanex.loveman.act.forum.ActivityDetailRequest;
import com.nortanex.loveman.act.forum.ForumActivityRequest;
import com.nortanex.loveman.act.goodslist.LimitBuyActivity;
import com.nortanex.loveman.act.goodslist.ProductListRequest;
import com.nortanex.loveman.act.home.entity.BannerDataEntity;
import com.nortanex.loveman.act.home.entity.BannerItemEntity;
import com.nortanex.loveman.act.login.LoginRegActivity;
import com.nortanex.loveman.act.search.SearchActivity;
import com.nortanex.loveman.act.song.SongAlbumActivity;
import com.nortanex.loveman.base.BaseFragment;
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

/**
 * 网店首页
 * 
 */
public class MainMallFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Each section is cached under one of these keys, and its save and load methods must use the
	 * same key, or the load finds nothing.
	 */
	private static final String KEY_BANNER = "BANNER";
	private static final String KEY_FIRST_FLOOR = "FIRSTFLOOR";
	private static final String KEY_SECOND_FLOOR = "SECONDFLOOR";
	private static final String KEY_ALL_FLOOR = "ALLFLOOR";
	private static final String KEY_ALL_BUY = "ALLBUY";
	/**
	 * Argument key read in onCreateView: false hides the search bar, and a missing value or a
	 * missing arguments bundle keeps the main-tab layout.
	 */
	public static final String KEY_IS_MAIN = "IS_MAIN";
	@ViewInject(id = R.id.search_view)
	private View searchView;
	@ViewInject(id = R.id.recyclerView)
	private RecyclerView recyclerView;
	@ViewInject(id = R.id.top_bar)
	private View topBarView;
	@ViewInject(id = R.id.pull_refresh_layout)
	PtrClassicFrameLayout pullRefreshLayout;
	private View rootView;
	/**
	 * Created in the first onCreateView; the cache loaders and requestProductPage dereference it,
	 * so they must not run before the view exists.
	 */
	HomeBannerAdapter productAdapter = null;
	/**
	 * Sent by requestProductPage only while pageLoaded is false; otherwise each request is given a
	 * new Page.
	 */
	Page currentPage = new Page();
	/**
	 * Set to true in onCreateView just before the first product request, so that request starts
	 * from a fresh Page.
	 */
	boolean pageLoaded = false;
	boolean isRefreshing = false;
	private boolean isMainTab = true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// rootView is kept on the fragment, so injection, cache loading and the first requests run
		// only once per instance; later calls return the same view tree.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_home_mall, null);
			// Binds the annotated fields to views inside rootView; it must come before any use of
			// searchView, recyclerView or pullRefreshLayout below.
			FinalActivity.initInjectedView(this, rootView);
			searchView.setOnClickListener(this);

			productAdapter = new HomeBannerAdapter();
			productAdapter.setActionListener(new MallBannerListener(this));
			// Two spans per row; MallSpanSizeLookup gets this fragment so it can decide how many
			// spans each position takes.
			final GridLayoutManager layoutManager = new GridLayoutManager(
					getActivity(), 2);
			layoutManager.setSpanSizeLookup(new MallSpanSizeLookup(this));

			recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
					new ProductItemClickListener(this)));
			recyclerView.setLayoutManager(layoutManager);
			recyclerView.setAdapter(productAdapter);
			recyclerView.setOnScrollListener(new EndlessScrollListener(
					new LoadMoreTrigger(this)));

			pullRefreshLayout.setPullToRefresh(true);
			pullRefreshLayout.setResistance(1.7f);
			pullRefreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
			pullRefreshLayout.setDurationToClose(200);
			pullRefreshLayout.setDurationToCloseHeader(1000);
			pullRefreshLayout.setPullToRefresh(false);
			pullRefreshLayout.setKeepHeaderWhenRefresh(true);
			pullRefreshLayout.setPtrHandler(new PtrRefreshHandler(this));

			// The caches are loaded before setProducts and notifyDataSetChanged, so the first
			// layout already shows saved content. loadProductCache only fills productList, while
			// the other loaders hand their lists straight to the adapter.
			loadProductCache();
			loadAllFloorCache();
			loadBannerCache();
			loadFirstFloorCache();
			loadSecondFloorCache();

			productAdapter.setProducts(productList);
			productAdapter.notifyDataSetChanged();

			// Arguments are read after the caches are loaded; with no bundle isMainTab stays true
			// and the search bar stays visible.
			Bundle args = getArguments();
			if (args != null) {
				isMainTab = args.getBoolean(KEY_IS_MAIN, true);
				if (!isMainTab) {
					searchView.setVisibility(View.GONE);
				}
			}
			pageLoaded = true;
			requestBanners();
			requestProductPage();
		} else {
			// A view that still has a parent cannot be added to a new container, so the reused
			// rootView is detached first; otherwise attaching it again would throw
			// IllegalStateException.
			ViewGroup savedParentView = (ViewGroup) rootView.getParent();
			if (savedParentView != null) {
				savedParentView.removeView(rootView);
			}
		}

		return rootView;
	}

	/**
	 * Overwrites the previous banner JSON under KEY_BANNER; commit writes synchronously on the
	 * calling thread, and loadBannerCache reads the value at the next view creation.
	 */
	void saveBannerCache(BannerDataEntity dataList) {
		SharedPreferences preferences = getActivity().getPreferences(
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();

		String json = JsonUtils.toJson(dataList);
		editor.putString(KEY_BANNER, json);
		editor.commit();
	}

	/**
	 * Handles a ticker item. It first sends a click log with the item's id and name, then switches
	 * on the activity type. Type 2 fetches the activity detail, type 4 opens the web view with the
	 * item's id as its URL, type 11 opens the song album, type 9 fetches the forum activity, and
	 * any other type shows an upgrade prompt.
	 */
	void openTickerTarget(BannerItemEntity item) {
		if (item != null) {
			CommonLogRequest logRequest = new CommonLogRequest();
			logRequest.setLogType(15);
			logRequest.setExternalParams("MAIN");
			logRequest.setExternalId(item.getBaseActivityId());
			logRequest.setName(item.getBaseActivityName());
			logRequest.getDataFromServer();
		}

		final int activityType = item.getBaseActivityType();

		switch (activityType) {

		case 2: {
			ActivityDetailRequest getActivityDetailRequest = new ActivityDetailRequest();
			getActivityDetailRequest.setActivityId(item.getBaseActivityId());
			getActivityDetailRequest
					.setNetworkListener(new ForumPostCallback(this));
			// Loading is shown before the request goes out, so the indicator is already up if the
			// reply comes back fast.
			showLoading();
			getActivityDetailRequest.getDataFromServer();
			break;
		}
		case 4: {
			Intent intent = new Intent(getActivity(),
					CommonWebviewActivity.class);
			intent.putExtra("TITLE",
					item.getBaseActivityName());
			intent.putExtra("URL",
					item.getBaseActivityId());
			startActivity(intent);
			break;
		}
		case 11: {
			// Without a logged-in session, user info is fetched and TickerUserInfoCallback takes over,
			// so this click ends here.
			if (!UserSession.isLoggedIn()) {
				UserInfoRequest userRequest = new UserInfoRequest();
				userRequest.setNetworkListener(new TickerUserInfoCallback(this));
				showLoading();
				userRequest.getDataFromServer();
				return;
			}
			startActivity(new Intent(getActivity(), SongAlbumActivity.class));
			break;
		}
		case 9: {
			ForumActivityRequest getForumRequest = new ForumActivityRequest();
			getForumRequest.setActivityId(item.getBaseActivityId());
			getForumRequest.setNetworkListener(new TickerForumSectionCallback(this));
			showLoading();
			getForumRequest.getDataFromServer();
			break;
		}
		default: {
			showToast("请升级客户端");
			break;
		}
		}
	}

	/**
	 * Stores the product list under KEY_ALL_BUY; loadProductCache reads this key back as a
	 * ProductInfoItemEntity array.
	 */
	void saveProductCache(List<ProductInfoItemEntity> itemList) {
		SharedPreferences preferences = getActivity().getPreferences(
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();

		String json = JsonUtils.toJson(itemList);
		editor.putString(KEY_ALL_BUY, json);
		editor.commit();
	}

	/**
	 * The whole floor array is stored; the seven-item cap is applied only when loading, so the
	 * saved JSON keeps every item.
	 */
	void saveAllFloorCache(BannerDataEntity[] dataList) {
		SharedPreferences preferences = getActivity().getPreferences(
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();

		String json = JsonUtils.toJson(dataList);
		editor.putString(KEY_ALL_FLOOR, json);
		editor.commit();
	}

	/**
	 * The second floor is saved as a bare BannerItemEntity array, while the banner and first floor
	 * are saved as a BannerDataEntity wrapper; each loader parses the matching shape.
	 */
	void saveSecondFloorCache(BannerItemEntity[] dataList) {
		SharedPreferences preferences = getActivity().getPreferences(
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();

		String json = JsonUtils.toJson(dataList);
		editor.putString(KEY_SECOND_FLOOR, json);
		editor.commit();
	}

	void saveFirstFloorCache(BannerDataEntity dataList) {
		SharedPreferences preferences = getActivity().getPreferences(
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();

		String json = JsonUtils.toJson(dataList);
		editor.putString(KEY_FIRST_FLOOR, json);
		editor.commit();
	}

	/**
	 * If the key was never saved, the default null goes to the parser; the adapter's top banners
	 * are replaced only when a wrapper with a non-null list comes back.
	 */
	private List<BannerItemEntity> loadBannerCache() {
		List<BannerItemEntity> dataList = new ArrayList<BannerItemEntity>();
		SharedPreferences preferences = getActivity().getPreferences(
				Context.MODE_PRIVATE);
		String json = preferences.getString(KEY_BANNER, null);
		BannerDataEntity bannerArray = JsonUtils.fromJson(json,
				BannerDataEntity.class);
		final BannerItemEntity[] bannerList;
		if (bannerArray != null && (bannerList = bannerArray.getDataList()) != null) {
			List<BannerItemEntity> topBanners = new ArrayList<BannerItemEntity>();
			for (BannerItemEntity bannerItemEntity : bannerList) {
				topBanners.add(bannerItemEntity);
			}
			productAdapter.setTopBanners(topBanners);
		}
		return dataList;
	}

	/**
	 * Sends the banner request without showing loading; BannerResultCallback gets this fragment to
	 * handle the reply.
	 */
	final void requestBanners() {
		BannerRequest request = new BannerRequest();
		request.setNetworkListener(new BannerResultCallback(this));
		request.getDataFromServer();
	}

	/**
	 * Same parse as loadBannerCache but from KEY_FIRST_FLOOR, and the result becomes the adapter's
	 * shortcut banners.
	 */
	private List<BannerItemEntity> loadFirstFloorCache() {
		List<BannerItemEntity> dataList = new ArrayList<BannerItemEntity>();
		SharedPreferences preferences = getActivity().getPreferences(
				Context.MODE_PRIVATE);
		String json = preferences.getString(KEY_FIRST_FLOOR, null);
		BannerDataEntity bannerArray = JsonUtils.fromJson(json,
				BannerDataEntity.class);
		final BannerItemEntity[] bannerList;
		if (bannerArray != null && (bannerList = bannerArray.getDataList()) != null) {
			List<BannerItemEntity> topBanners = new ArrayList<BannerItemEntity>();
			for (BannerItemEntity bannerItemEntity : bannerList) {
				topBanners.add(bannerItemEntity);
			}
			productAdapter.setShortcutBanners(topBanners);
		}
		return dataList;
	}

	/**
	 * The first floor is fetched with FloorTwoRequest and handled by FirstFloorCallback.
	 */
	final void requestFirstFloor() {
		FloorTwoRequest request = new FloorTwoRequest();
		request.setNetworkListener(new FirstFloorCallback(this));
		request.getDataFromServer();
	}

	/**
	 * Parses KEY_SECOND_FLOOR as a plain array and returns early when nothing parses, which leaves
	 * the adapter's secondary banners as they were.
	 */
	private void loadSecondFloorCache() {
		List<BannerItemEntity> dataList = new ArrayList<BannerItemEntity>();
		SharedPreferences preferences = getActivity().getPreferences(
				Context.MODE_PRIVATE);
		String json = preferences.getString(KEY_SECOND_FLOOR, null);
		BannerItemEntity[] bannerArray = JsonUtils
				.fromJson(json, BannerItemEntity[].class);
		final BannerItemEntity[] bannerList;
		if (bannerArray == null) {
			return;
		}
		if ((bannerList = bannerArray) != null) {
			List<BannerItemEntity> topBanners = new ArrayList<BannerItemEntity>();
			for (BannerItemEntity bannerItemEntity : bannerList) {
				topBanners.add(bannerItemEntity);
			}
			productAdapter.setSecondaryBanners(topBanners);
		}
	}

	/**
	 * The second floor is fetched with FloorFourRequest and handled by FloorThreeCallback.
	 */
	final void requestSecondFloor() {
		FloorFourRequest request = new FloorFourRequest();
		request.setNetworkListener(new FloorThreeCallback(this));
		request.getDataFromServer();
	}

	/**
	 * Reads every floor wrapper from KEY_ALL_FLOOR and trims each one in place before passing the
	 * list to setBannerSections.
	 */
	private void loadAllFloorCache() {
		List<BannerDataEntity> dataList = new ArrayList<BannerDataEntity>();
		SharedPreferences preferences = getActivity().getPreferences(
				Context.MODE_PRIVATE);
		String json = preferences.getString(KEY_ALL_FLOOR, null);
		BannerDataEntity[] bannerArray = JsonUtils.fromJson(json,
				BannerDataEntity[].class);
		final BannerDataEntity[] bannerList;
		if (bannerArray == null) {
			return;
		}
		if ((bannerList = bannerArray) != null) {
			List<BannerDataEntity> topBanners = new ArrayList<BannerDataEntity>();
			for (BannerDataEntity bannerItemEntity : bannerList) {

				// each floor shows at most 7 items
				BannerItemEntity[] items = bannerItemEntity.getDataList();
				// For example, a floor with 10 items gets a new array of its items at indices 0 to
				// 6; a floor with 7 or fewer items, or a null list, passes through unchanged.
				if (items != null && items.length > 7) {
					BannerItemEntity[] limitItem = new BannerItemEntity[7];
					for (int i = 0; i < limitItem.length; i++) {
						limitItem[i] = items[i];
					}
					// Only the parsed object is trimmed; the JSON stored in preferences still
					// holds all items.
					bannerItemEntity.setDataList(limitItem);
				}
				topBanners.add(bannerItemEntity);
			}
			productAdapter.setBannerSections(topBanners);
		}
	}

	final void requestAllFloors() {
		AllFloorRequest request = new AllFloorRequest();
		request.setNetworkListener(new AllFloorCallback(this));
		request.getDataFromServer();
	}

	/**
	 * This same list object is handed to the adapter in onCreateView; loadProductCache clears and
	 * refills it in place instead of replacing it.
	 */
	List<ProductInfoItemEntity> productList = new ArrayList<ProductInfoItemEntity>();

	private void loadProductCache() {
		SharedPreferences preferences = getActivity().getPreferences(
				Context.MODE_PRIVATE);
		String json = preferences.getString(KEY_ALL_BUY, null);
		ProductInfoItemEntity[] productArray = JsonUtils.fromJson(json,
				ProductInfoItemEntity[].class);
		// The contents are replaced only when parsing succeeds; with no cache the list stays as it
		// was, which is empty on first creation.
		if (productArray != null) {
			productList.clear();
			for (ProductInfoItemEntity productEntity : productArray) {
				productList.add(productEntity);
			}
		}
	}

	final void requestProductPage() {
		// Fully qualified because the imported ProductListRequest is the goodslist one that
		// openBannerTarget uses; this is the same-package class.
		com.nortanex.loveman.act.home.ProductListRequest productRequest = new com.nortanex.loveman.act.home.ProductListRequest();
		// onCreateView sets pageLoaded to true before its first call, so from then on every
		// request carries a new Page and currentPage is not sent.
		if (pageLoaded) {
			productRequest.setPage(new Page());
		} else {
			productRequest.setPage(currentPage);
		}

		productRequest.setNetworkListener(new ProductListCallback(this));
		// The placeholder row is turned on and the adapter refreshed before sending, so it stays
		// visible while the request is in flight; ProductListCallback handles the reply.
		productAdapter.setPlaceholderVisible(true);
		productAdapter.notifyDataSetChanged();
		productRequest.getDataFromServer();
	}

	@Override
	protected void onFragmentShown() {

	}

	@Override
	protected void onFragmentHidden() {

	}

	@Override
	public void onClick(View view) {
		int viewId = view.getId();
		switch (viewId) {
		case R.id.search_view:
			startActivity(new Intent(getActivity(), SearchActivity.class));
			break;
		default:
			break;
		}

	}

	/**
	 * Dispatch on the item's activity type. Types 1, 3, 7 and 8 open LimitBuyActivity directly
	 * with the id, name, type and topic flag. Types 2, 4, 5 and 9 send a goodslist
	 * ProductListRequest and choose the callback by type. Type 6 checks in, type 11 opens the song
	 * album, and any other type shows an upgrade prompt.
	 */
	final void openBannerTarget(BannerItemEntity item, boolean isBannerTopic) {
		final int activityType = item.getBaseActivityType();
		switch (activityType) {
		case 1:
		case 3:
		case 7:
		case 8:
			Intent intent = new Intent(getActivity(), LimitBuyActivity.class);
			intent.putExtra("ACTIVITY_ID",
					item.getBaseActivityId());
			intent.putExtra("TITLE", item.getBaseActivityName());
			intent.putExtra("TYPE",
					item.getBaseActivityType());
			intent.putExtra("ISTOPIC", isBannerTopic);
			startActivity(intent);
			break;
		case 2: {
			ProductListRequest productListRequest = new ProductListRequest();
			productListRequest.setActivityId(item.getBaseActivityId());
			// isBannerTopic is passed as the activity mode in each request sent from this switch.
			productListRequest.setActivityMode(isBannerTopic);
			productListRequest.setNetworkListener(new ProductPostCallback(this));
			showLoading();
			productListRequest.getDataFromServer();
			break;
		}

		case 4: {
			String title = isBannerTopic ? item.getBaseTopicActivityTitle()
					: item.getBaseActivityName();
			ProductListRequest productListRequest = new ProductListRequest();
			productListRequest.setActivityId(item.getBaseActivityId());
			productListRequest.setActivityMode(isBannerTopic);
			productListRequest.setNetworkListener(new WebViewCallback(this));
			showLoading();
			productListRequest.getDataFromServer();
			break;
		}

		case 5: {
			ProductListRequest productListRequest = new ProductListRequest();
			productListRequest.setActivityId(item.getBaseActivityId());
			productListRequest.setActivityMode(isBannerTopic);
			productListRequest.setNetworkListener(new GoodsDetailCallback(this));
			showLoading();
			productListRequest.getDataFromServer();
			break;
		}

		// Check-in needs a standard user; otherwise the login screen opens and no request is sent.
		// With a standard user, the session's user id goes into CheckinRequest, and
		// CheckinCallback opens the success screen.
		case 6:
			if (!UserSession.isStandardUser()) {
				startActivity(new Intent(getActivity(), LoginRegActivity.class));
				return;
			}
			CheckinRequest request = new CheckinRequest();
			request.setUserInfoId(UserSession.getUserInfoId());
			request.setNetworkListener(new CheckinCallback(this));
			showLoading();
			request.getDataFromServer();
			break;
		case 11: {
			// As in openTickerTarget, but a logged-out user's info is handled by UserInfoCallback
			// instead of TickerUserInfoCallback; that callback stores the info and then opens the
			// album.
			if (!UserSession.isLoggedIn()) {
				UserInfoRequest userRequest = new UserInfoRequest();
				userRequest.setNetworkListener(new UserInfoCallback(this));
				showLoading();
				userRequest.getDataFromServer();
				return;
			}
			startActivity(new Intent(getActivity(), SongAlbumActivity.class));
			break;
		}
		case 9: {
			ProductListRequest productListRequest = new ProductListRequest();
			productListRequest.setActivityId(item.getBaseActivityId());
			productListRequest.setActivityMode(isBannerTopic);
			productListRequest.setNetworkListener(new ForumSectionCallback(this));
			showLoading();
			productListRequest.getDataFromServer();
			break;
		}
		default: {
			showToast("请升级客户端");
			break;
		}
		}
	}
}
