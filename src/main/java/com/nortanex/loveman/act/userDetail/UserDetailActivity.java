/*
 * Shows another user's profile: header details, recent gifts and a list, with chat and gift
 * actions in a bottom bar. The user id comes from an intent extra, or from the "userId" key of a
 * "bundleValue" bundle. onCreate inflates the header and footer, starts the user info and gifts
 * requests, and then loads the first forum page. Each request answers through a listener object
 * that holds this activity and can reach its package-visible state. The chat and gift buttons lead
 * on to the login, chat, GiftsActivity and GiveGiftActivity screens.
 */
package com.nortanex.loveman.act.userDetail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.baoyz.actionsheet.ActionSheet;
import com.nortanex.easeim.ui.ChatActivity;
import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;
import com.nortanex.loveman.act.forum.entity.ForumPostItemEntity;
import com.nortanex.loveman.act.login.LoginRegActivity;
import com.nortanex.loveman.act.login.GetUserInfoRequest;
import com.nortanex.loveman.act.userDetail.adapter.ForumAdapter;
import com.nortanex.loveman.act.userDetail.adapter.GiftAdapter;
import com.nortanex.loveman.act.userDetail.adapter.UserAdapter;
import com.nortanex.loveman.act.userDetail.request.ChatCheckRequest;
import com.nortanex.loveman.act.userDetail.request.ForumRequest;
import com.nortanex.loveman.act.userDetail.request.GiftLeftRequest;
import com.nortanex.loveman.act.userDetail.request.RelationStateRequest;
import com.nortanex.loveman.act.userDetail.entity.GetUserRecGifstEntity;
import com.nortanex.loveman.act.userDetail.entity.GiftEntity;
import com.nortanex.loveman.act.userDetail.entity.ResultEntity;
import com.nortanex.loveman.act.userDetail.entity.UserForumResultEntity;
import com.nortanex.loveman.base.BaseActivity;
import com.nortanex.loveman.beans.Page;
import com.nortanex.loveman.beans.UserInfoEntity;
import com.nortanex.loveman.common.GiftSendRequest;
import com.nortanex.loveman.common.GiveGiftActivity;
import com.nortanex.loveman.json.JsonUtils;
import com.nortanex.loveman.json.NetworkListener;
import com.nortanex.loveman.util.ImageUtils;
import com.nortanex.loveman.json.JsonUtils;
import com.nortanex.loveman.util.UserSession;
import com.nortanex.loveman.im.SendMessageRequest;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class UserDetailActivity extends BaseActivity implements View.OnClickListener, ActionSheet.ActionSheetListener {

	public static final String EXTRA_USER_ID = "userid";

	public static final String EXTRA_REFRESH_LIST = "REFRESH_LIST";

	@ViewInject(id = R.id.listView)
	StickyListHeadersListView listView;
	@ViewInject(id = R.id.refresh_layout)
	PtrClassicFrameLayout refreshLayout;

	@ViewInject(id = R.id.bottom_bar)
	private View bottomBar;

	@ViewInject(id = R.id.bottom_tip)
	private View bottomTip;

	private View footerView, headerView, emptyView;

	@ViewInject(id = R.id.backgroundImage)
	private ImageView backgroundImage;

	@ViewInject(id = R.id.avatarImage)
	private ImageView avatarImage;

	@ViewInject(id = R.id.nicknameText)
	private TextView nicknameText;

	@ViewInject(id = R.id.back)
	private View backButton;

	@ViewInject(id = R.id.moreButton)
	private View moreButton;

	@ViewInject(id = R.id.move_chat)
	TextView chatButton;

	@ViewInject(id = R.id.move_give_gift)
	private TextView giftButton;

	@ViewInject(id = R.id.levelText)
	private TextView levelText;

	@ViewInject(id = R.id.grid_move_gift)
	private GridView giftGrid;

	@ViewInject(id = R.id.gifts_container)
	View giftsContainer;

	UserAdapter userAdapter;
	ForumAdapter forumAdapter;
	/**
	 * Lists bound to forumAdapter and userAdapter in onCreate, so changes made to them show
	 * through the adapters.
	 */
	List<ForumPostItemEntity> forumPosts = new ArrayList<ForumPostItemEntity>();
	List<UserInfoEntity> users = new ArrayList<UserInfoEntity>();
	/**
	 * Paging position for later forum requests; a refresh sends a new Page instead.
	 */
	Page page = new Page();
	/**
	 * When true, loadForumPosts asks for a fresh first page instead of the shared page.
	 */
	boolean refreshing = false;
	boolean hasMore = false;
	/**
	 * Guards loadForumPosts: while true, further calls send nothing, and it also makes the header
	 * and bottom views visible.
	 */
	boolean dataLoaded = false;
	private Handler handler = new Handler();

	String userId;

	UserInfoEntity userInfo;

	List<GiftEntity> gifts = new ArrayList<GiftEntity>();

	/*
	 * 当前选择的礼物
	 */
	GiftEntity selectedGift;

	/**
	 * Sends at most one forum request at a time. dataLoaded is set before the request is sent, so
	 * a second call made while it runs returns at once.
	 */
	final void loadForumPosts() {
		if (!dataLoaded) {
			ForumRequest forumRequest = new ForumRequest();
			forumRequest.setUserId(userId);
			if (refreshing) {
				forumRequest.setPage(new Page());
			} else {
				forumRequest.setPage(page);
			}
			dataLoaded = true;
			updateLoadingVisibility();
			forumRequest.setNetworkListener(forumListener);
			showLoading();
			forumRequest.getDataFromServer();
		}
	}

	/**
	 * Called with the loaded user; it stores the entity so the gift actions can use it, and fills
	 * the header. For example, level 3 with title "x" gives "LV3 x".
	 */
	void showUserInfo(UserInfoEntity entity) {
		userInfo = entity;
		// 2 is the female user sex
		if (entity.getUserSex() == 2) {
			levelText.setBackgroundResource(R.drawable.level_background_bg2);
		} else {
			levelText.setBackgroundResource(R.drawable.level_background_bg);
		}
		levelText.setText("LV" + entity.getLevel() + " " + entity.getTitle());
		nicknameText.setText(entity.getNickname());
		ImageUtils.displayImageByType(entity.getHeadSmallUrl(), avatarImage, entity.getUserSex());
		ImageUtils.displayImage(entity.getHeadSmallUrl(), backgroundImage);
		// This uses the userId field, not the entity's id.
		loadRelationState(userId);
		// The more and chat buttons are wired only here, so taps on them before the user info
		// arrives do nothing.
		moreButton.setOnClickListener(this);
		chatButton.setOnClickListener(this);
	}

	/**
	 * Asks for the first page of gifts the user received; the answer goes to giftsListener.
	 */
	private void loadRecentGifts(String id) {
		if (id == null || TextUtils.isEmpty(id)) {
			showToast("网络异常，请重新加载！");
			return;
		}
		GiftLeftRequest giftLeftRequest = new GiftLeftRequest();
		giftLeftRequest.setPage(new Page());
		giftLeftRequest.setUserId(id);
		giftLeftRequest.setNetworkListener(giftsListener);
		giftLeftRequest.getDataFromServer();
	}

	/**
	 * Shows or hides the header, bottom bar and bottom tip as a group, based on dataLoaded;
	 * headerView must already be inflated.
	 */
	final void updateLoadingVisibility() {
		if (dataLoaded) {
			headerView.setVisibility(View.VISIBLE);
			bottomBar.setVisibility(View.VISIBLE);
			bottomTip.setVisibility(View.VISIBLE);
		} else {
			headerView.setVisibility(View.GONE);
			bottomBar.setVisibility(View.GONE);
			bottomTip.setVisibility(View.GONE);
		}
	}

	private void loadUserInfo(String id) {
		if (id == null || TextUtils.isEmpty(id)) {
			showToast("网络错误，请联系客服！");
			return;
		}
		GetUserInfoRequest userInfoRequest = new GetUserInfoRequest();
		userInfoRequest.setUserInfoId(id);
		userInfoRequest.setNetworkListener(userInfoListener);
		showLoading();
		userInfoRequest.getDataFromServer();
	}

	/**
	 * If a "bundleValue" bundle is present, its "userId" replaces the extra. When that key is
	 * missing, id becomes null and both loaders only show a toast.
	 */
	private void loadInitialData() {
		String id = getIntent().getStringExtra(EXTRA_USER_ID);
		Bundle urlBuilder = getIntent().getBundleExtra("bundleValue");
		if (urlBuilder != null) {
			id = urlBuilder.getString("userId");
		}
		loadUserInfo(id);
		loadRecentGifts(id);
		// userId is assigned after both requests are sent; their answers, such as showUserInfo,
		// read it later.
		userId = id;
		giftButton.setOnClickListener(this);
		giftsContainer.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	/**
	 * On the user's own profile no request is sent and chatEnabled is set directly. For any other
	 * user, relationListener receives the relation state.
	 */
	private void loadRelationState(String id) {
		if (id.equals(UserSession.getUserInfoId())) {
			chatButton.setText("发起聊天");
			chatButton.setClickable(false);
			chatEnabled = true;
		} else {
			RelationStateRequest relationStateRequest = new RelationStateRequest();
			relationStateRequest.setUserId(id);
			relationStateRequest.setNetworkListener(relationListener);
			showLoading();
			relationStateRequest.getDataFromServer();
		}
	}

	/**
	 * Builds a new adapter over the shared gifts list on each call and shows the gifts container.
	 */
	final void showGifts() {
		giftsContainer.setVisibility(View.VISIBLE);
		GiftAdapter giftAdapter = new GiftAdapter();
		giftAdapter.setData(gifts);
		giftGrid.setAdapter(giftAdapter);
		giftGrid.setOnItemClickListener(new GiftItemClickListener(this));
	}

	@Override
	public void onOtherButtonClick(ActionSheet actionSheet, int index) {
		switch (index) {
			case ACTION_SEND_MESSAGE : {
				SendMessageRequest sendRequest = new SendMessageRequest();
				sendRequest.setUserId(userId);
				sendRequest.setMessage("");
				sendRequest.setNetworkListener(new SendMessageListener(this));
				showLoading();
				sendRequest.getDataFromServer();
			}
				break;
		}
	}

	private static final int ACTION_SEND_MESSAGE = 0;

	@Override
	public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

	}

	private ActionSheet actionSheet;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK results are handled; data is read without a null check.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case REQUEST_GIVE_GIFT : {
					// -1 is the default when no GIFT_ID came back. In that case no gift is sent.
					// Without loaded userInfo no gift is sent either.
					if (userInfo == null) {
						showToast("网络异常，请刷新后在操作！");
						return;
					}
					int giftId = data.getIntExtra("GIFT_ID", -1);
					if (giftId != -1) {
						// The chosen gift's JSON is kept in selectedGift while the send request
						// runs.
						selectedGift = JsonUtils.fromJson(data.getStringExtra("GIFT_ENTITY"), GiftEntity.class);
						GiftSendRequest giftSendRequest = new GiftSendRequest();
						giftSendRequest.setGiftId(String.valueOf(giftId));
						// The receiver comes from the loaded userInfo, which is why a null
						// userInfo stops the send above.
						giftSendRequest.setReceiverId(userInfo.getUserInfoId());
						giftSendRequest.setNetworkListener(giftSendListener);
						showLoading();
						giftSendRequest.getDataFromServer();
					}
				}
					break;
			}
		}
	}

	/**
	 * Must match the request code passed to startActivityForResult in the move_give_gift case.
	 */
	private static final int REQUEST_GIVE_GIFT = 3636;

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		switch (v.getId()) {
			case R.id.back :
				finish();
				break;
			case R.id.moreButton :
				actionSheet = ActionSheet.createBuilder(this, fragmentManager)
						.setCancelButtonTitle("取消")
						.setOtherButtonTitles(new String[]{"举报"
						})
						.setCancelableOnTouchOutside(false)
						.setListener(this)
						.show();
				break;
			case R.id.grid_move_gift :
			case R.id.gifts_container :
				if (userInfo == null) {
					showToast("网络异常，请刷新后在操作！");
					return;
				}
				Intent intentMore = new Intent(this, GiftsActivity.class);
				// These are the two extras GiftsActivity.onCreate reads back: the user as JSON and
				// the nickname as the page title.
				intentMore.putExtra(GiftsActivity.EXTRA_USERINFO, JsonUtils.toJson(userInfo));
				intentMore.putExtra(GiftsActivity.EXTRA_TITLE, userInfo.getNickname());
				startActivity(intentMore);
				break;
			case R.id.move_chat : {
				// Taps do nothing until chatEnabled is set, either by loadRelationState for the
				// user's own profile or through relationListener.
				if (chatEnabled) {
					if (!UserSession.isLoggedIn()) {
						// 未登录跳转到登陆界面
						startActivity(new Intent(UserDetailActivity.this, LoginRegActivity.class));
						return;
					}
					if (userId.equals(UserSession.getUserInfoId())) {
						showToast("不能跟自己聊天");
						return;
					} else {
						// The first tap sends a ChatCheckRequest. Once chatMode is no longer 0,
						// later taps open ChatActivity with the "userId" extra.
						if (chatMode == 0) {
							// 未检测
							ChatCheckRequest chatCheckRequest = new ChatCheckRequest();
							showLoading();
							chatCheckRequest.setUserId(userId);
							chatCheckRequest.setNetworkListener(chatListener);
							chatCheckRequest.getDataFromServer();
						} else {
							Intent intent = new Intent(UserDetailActivity.this, ChatActivity.class);
							intent.putExtra("userId", userId);
							startActivity(intent);
						}

					}
				}
			}
				break;
			case R.id.move_give_gift :
				if (!UserSession.isLoggedIn()) {
					// 未登录跳转到登陆界面
					startActivity(new Intent(UserDetailActivity.this, LoginRegActivity.class));
					return;
				}
				// TextUtils.equals also accepts a null userId here, unlike the equals call in the
				// chat case.
				if (TextUtils.equals(userId, UserSession.getUserInfoId())) {
					showToast("不能给自己送礼");
					return;
				}
				Intent intentGifts = new Intent(UserDetailActivity.this, GiveGiftActivity.class);
				// The result comes back to onActivityResult under REQUEST_GIVE_GIFT.
				startActivityForResult(intentGifts, REQUEST_GIVE_GIFT);
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_detail_activity);
		listView.setFastScrollEnabled(false);
		// The header and footer are inflated outside the list and injected into this activity's
		// fields. This must happen before loadInitialData, which sets click listeners on injected
		// views, and before loadForumPosts, which changes headerView.
		headerView = LayoutInflater.from(UserDetailActivity.this).inflate(R.layout.user_head_layout, null);
		FinalActivity.initInjectedView(UserDetailActivity.this, headerView);
		footerView = LayoutInflater.from(UserDetailActivity.this).inflate(R.layout.user_foot_layout, null);
		FinalActivity.initInjectedView(UserDetailActivity.this, footerView);
		loadInitialData();
		forumAdapter = new ForumAdapter();
		userAdapter = new UserAdapter();
		forumAdapter.setData(forumPosts);
		userAdapter.setData(users);
		listView.addHeaderView(headerView);
		listView.addFooterView(footerView);
		// forumAdapter gets its data and listener, but only userAdapter is attached to the list
		// here.
		listView.setAdapter(userAdapter);
		forumAdapter.setListener(new ForumAdapterListener(this));
		userAdapter.setListener(new UserAdapterListener(this));
		listView.setOnScrollListener(new ListScrollListener(this));
		refreshLayout.setPullToRefresh(true);
		// A pull has to cover 1.2 times the header height to start a refresh; the header closes in
		// 1000 ms and the view in 200 ms.
		refreshLayout.setResistance(1.7f);
		refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
		refreshLayout.setDurationToClose(200);
		refreshLayout.setDurationToCloseHeader(1000);
		refreshLayout.setPullToRefresh(false);
		refreshLayout.setKeepHeaderWhenRefresh(true);
		// Pull-to-refresh events are handed to a RefreshHandler that receives this activity.
		refreshLayout.setPtrHandler(new RefreshHandler(this));
		// This runs last, after headerView exists and the adapters are attached, because it calls
		// updateLoadingVisibility.
		loadForumPosts();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Becomes true on the user's own profile or through the relation answer; it gates the chat
	 * button.
	 */
	boolean chatEnabled = false;

	// 0 until the chat check request has answered
	int chatMode = 0;

	/**
	 * The listeners are created in field initializers, so they exist before onCreate sends the
	 * first request.
	 */
	private NetworkListener<UserForumResultEntity> forumListener = new ForumListener(this);

	private NetworkListener<GetUserRecGifstEntity> giftsListener = new GiftsListener(this);

	private NetworkListener<UserInfoEntity> userInfoListener = new UserInfoListener(this);

	private NetworkListener<ResultEntity> relationListener = new RelationListener(this);

	private NetworkListener<String> chatListener = new ChatListener(this);

	private NetworkListener<Object> giftSendListener = new GiftSendListener(this);
}
