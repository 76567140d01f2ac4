/*
 * Builds the forum landing screen: a pull-to-refresh layout with a banner carousel, a header list
 * of forum sections, a list of hot posts and a push notice bar. The view is inflated and wired
 * once in onCreateView, which also starts the first loads of main data and hot posts. Each resume
 * registers an app foreground listener and reloads the section page, and each pause removes that
 * listener and drops the handler's pending messages. Network results arrive through listener
 * objects that are each built with this fragment, and banner taps are routed by activity type.
 * onDetach stops and clears both handlers.
 */
package com.nortanex.loveman.act.forum.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nortanex.loveman.AppForegroundListener;
import com.nortanex.loveman.MyApplication;
import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;
import com.nortanex.loveman.act.UserInfoRequest;
import com.nortanex.loveman.act.common.CommonWebviewActivity;
import com.nortanex.loveman.act.common.TransPushItemEntity;
import com.nortanex.loveman.act.forum.ForumActivityRequest;
import com.nortanex.loveman.act.forum.ForumMainDataRequest;
import com.nortanex.loveman.act.forum.ForumSectionAdapter;
import com.nortanex.loveman.act.forum.ForumSectionRequest;
import com.nortanex.loveman.act.forum.HotForumPostsRequest;
import com.nortanex.loveman.act.forum.HotPostAdapter;
import com.nortanex.loveman.act.forum.entity.ForumPostItemEntity;
import com.nortanex.loveman.act.forum.entity.ForumSectionItemEntity;
import com.nortanex.loveman.act.forum.entity.ForumnMainDataEntity;
import com.nortanex.loveman.act.forum.entity.HotForumPostsResultEntity;
import com.nortanex.loveman.act.forum.entity.HotPostsItemEntity;
import com.nortanex.loveman.act.forum.request.ForumSectionListRequest;
import com.nortanex.loveman.act.home.entity.BannerItemEntity;
import com.nortanex.loveman.act.song.SongAlbumActivity;
import com.nortanex.loveman.base.BaseFragment;
import com.nortanex.loveman.beans.Page;
import com.nortanex.loveman.beans.UserInfoEntity;
import com.nortanex.loveman.core.BaseHandler;
import com.nortanex.loveman.core.NetworkListener;
import com.nortanex.loveman.utils.DownloadPathHelper;
import com.nortanex.loveman.utils.ImageLoader2;
import com.nortanex.loveman.utils.UserInfoHelper;
import com.nortanex.loveman.ui.banner.convenientbanner.ConvenientBanner;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.annotation.view.ViewInject;

public class ForumLeftFragment extends BaseFragment {

	private View rootView;
	
	@ViewInject(id = R.id.listHeaderContainer)
	private ViewGroup headerContainer;
	@ViewInject(id = R.id.header_list_view_ext)
	private ListView headerListView;
	@ViewInject(id = R.id.header_more)
	private View moreView;
	@ViewInject(id = R.id.auto_scroll_view)
	ConvenientBanner bannerView;
	@ViewInject(id = R.id.banner_title)
	TextView titleView;
	@ViewInject(id = R.id.side_view)
	View sideView;
	@ViewInject(id = R.id.banner_avatar)
	ImageView avatarView;
	@ViewInject(id = R.id.refresh_container)
	PtrClassicFrameLayout refreshLayout;
	@ViewInject(id = R.id.empty_container)
	private View emptyView;
	@ViewInject(id = R.id.hot_post_list)
	private ListView postListView;
	@ViewInject(id = R.id.push_message_container)
	private View pushNoticeView;
	@ViewInject(id = R.id.push_message_text)
	private TextView pushNoticeText;
	@ViewInject(id = R.id.push_image)
	private ImageView pushNoticeImage;

	HotPostAdapter postAdapter;
	TransPushItemEntity pushNotice = null;
	List<BannerItemEntity> banners = new ArrayList<BannerItemEntity>();
	List<BannerItemEntity> bannerCache = new ArrayList<BannerItemEntity>();
	List<ForumSectionItemEntity> sections = new ArrayList<ForumSectionItemEntity>();
	List<HotPostsItemEntity> hotPosts = new ArrayList<HotPostsItemEntity>();
	ForumSectionAdapter sectionAdapter = null;
	BannerItemEntity selectedBanner = null;
	/**
	 * This flag is set once in onDetach and is not cleared in this class.
	 */
	boolean detached = false;
	int pendingCount = 0;

	/**
	 * Both handlers are built with this fragment and are set to null in onDetach after their
	 * queued messages are removed.
	 */
	BaseHandler<ForumLeftFragment> bannerHandler = new BannerHandler(this, this);

	Handler handler = new ForumLeftHandler(this, this);
	View.OnClickListener clickListener = new ForumClickListener(this);
	/**
	 * 互动专区分类 listener
	 */
	private NetworkListener<ForumSectionItemEntity> topicListener = new TopicListener(this);
	/**
	 * 帖子明细 listener
	 */
	private NetworkListener<ForumPostItemEntity> forumPostListener = new ForumPostListener(this);
	/**
	 * 获取用户信息 listener
	 */
	private NetworkListener<UserInfoEntity> userListener = new UserInfoListener(this);

	/**
	 * Called from onBasePause and onCreateView, so the notice bar starts hidden and is hidden
	 * again on each pause.
	 */
	final void hidePushNotice() {
		pushNoticeView.setVisibility(View.GONE);
	}

	/**
	 * Fills the bar from the push item's message and picture URL, then makes it visible.
	 */
	private void showPushNotice(TransPushItemEntity pushItemEntity) {
		pushNoticeView.setVisibility(View.VISIBLE);
		pushNoticeText.setText(pushItemEntity.getMessage());
		ImageLoader2.display(pushItemEntity.getPenetratePictureUrl(),
				pushNoticeImage);
	}

	/**
	 * 热门帖子详情 listener
	 */
	NetworkListener<ForumPostItemEntity> hotPostListener = new HotPostDetailListener(this);

	/**
	 * Loading is shown before the request, and hotPostListener receives the post detail.
	 */
	private void openHotPost(HotPostsItemEntity postItemEntity) {
		ForumActivityRequest req = new ForumActivityRequest();
		req.setPostId(postItemEntity.getPostId());
		req.setNetworkListener(hotPostListener);
		showLoading();
		req.getDataFromServer();
	}

	/**
	 * 处理轮播图点击
	 * 
	 * @param banner
	 *            : 点击轮播图对象
	 */
	private void onBannerClick(BannerItemEntity banner) {
		// Routing by activity type works as follows. Type 2 fetches a post by id and type 4 opens
		// a web page or downloads an APK. Type 11 opens the song album, fetching user info first
		// if needed, and type 9 fetches a section. Any other type shows a toast asking for an app
		// upgrade.
		switch (banner.getBaseActivityType()) {
		case 2:
			ForumActivityRequest request = new ForumActivityRequest();
			request.setPostId(banner.getBaseActivityId());
			request.setNetworkListener(forumPostListener);
			showLoading();
			request.getDataFromServer();
			break;

		case 4://网页
			String url = banner.getBaseActivityId();
			// Only URLs ending in .apk are downloaded; for example, an id ending in app.apk is
			// saved under the download directory with an .apk name. Any other URL, including null,
			// opens in the web view with the banner name as its title.
			if (url != null && url.endsWith(".apk")) {
				String updateFilePath = DownloadPathHelper.getInstance().getDownloadDir()
						+ DownloadPathHelper.getInstance().getFileName(url, ".apk");
				FinalHttp http = new FinalHttp();
				showLoading();
				// The callback receives the target path so it can act on the saved file.
				http.download(url, updateFilePath, true, new ApkDownloadCallBack(this, updateFilePath));
			} else {
				// 跳转网页
				Intent intent = new Intent(getActivity(), CommonWebviewActivity.class);
				intent.putExtra("TITLE", banner.getBaseActivityName());
				intent.putExtra("URL", banner.getBaseActivityId());
				startActivity(intent);
			}
			break;
		case 11:
			// A logged-in user goes straight to the album; otherwise the user info request runs
			// first and userListener handles its result.
			if (UserInfoHelper.isLoggedIn()) {
				startActivity(new Intent(getActivity(), SongAlbumActivity.class));
			} else {
				UserInfoRequest userRequest = new UserInfoRequest();
				userRequest.setNetworkListener(userListener);
				showLoading();
				userRequest.getDataFromServer();
			}
			break;
		case 9:
			// 分类文章跳转
			ForumSectionRequest topicRequest = new ForumSectionRequest();
			topicRequest.setSectionId(banner.getBaseActivityId());
			topicRequest.setNetworkListener(topicListener);
			showLoading();
			topicRequest.getDataFromServer();
			break;
		default:
			showToast("请升级客户端");
			break;
		}

	}
	
	private void installApk(String url) {
		Intent intents = new Intent();
		intents.setAction("android.intent.action.VIEW");
		Uri contentUrl = Uri.parse("file://" + url);
		intents.setDataAndType(contentUrl,
				"application/vnd.android.package-archive");
		intents.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intents);
	}

	@Override
	protected void onBasePause() {
		((MyApplication) this.application).setForegroundListener(null);
		hidePushNotice();
		handler.removeMessages(123456);
		handler.removeMessages(12345);
		handler.removeMessages(123457);
	}
	@Override
	protected void onBaseResume() {
		MyApplication application = (MyApplication) this.application;
		application.setForegroundListener(appListener);
		// Each resume queues message 123457 for 1.5 s later; onBasePause removes it if the pause
		// comes first.
		handler.sendEmptyMessageDelayed(123457, 1500);
		showLoading();
		// Sections are reloaded on every resume, not only the first one.
		loadSectionPage();
	}

	final void loadBannerList() {
		HotForumPostsRequest bannerRequest = new HotForumPostsRequest();
		bannerRequest.setNetworkListener(hotPostsListener);
		bannerRequest.getDataFromServer();
	}

	final void loadForumMain() {
		ForumMainDataRequest request = new ForumMainDataRequest();
		request.setNetworkListener(mainDataListener);
		showLoading();
		request.getDataFromServer();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view tree is built once and kept across onCreateView calls. Later calls detach it
		// from its old parent, because a view that already has a parent cannot be added to
		// another.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.layout_swip_refresh_list, null);
	        FinalActivity.initInjectedView(this, rootView);
			View headerView = inflater.inflate(R.layout.forum_header_page, null);
	        // The header layout is a separate tree, so it needs its own injection pass before its
	        // fields can be used.
	        FinalActivity.initInjectedView(this, headerView);
	        postAdapter = new HotPostAdapter();
			postAdapter.setData(hotPosts);
			postListView.setAdapter(postAdapter);
			postAdapter.setOnPostClickListener(new HotPostClickListener(this));
			// The banner height is 11/36 of the screen width; for example, a screen 1080 px wide
			// gives a height of 330 px.
			int height = (int) (getContext().getResources().getDisplayMetrics().widthPixels * (11.0 / 36));
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bannerView
					.getLayoutParams();
			params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,height);
			bannerView.setLayoutParams(params);
			sectionAdapter = new ForumSectionAdapter();
			sectionAdapter.setData(sections);
			// On older Android versions addHeaderView must be called before setAdapter.
			headerListView.addHeaderView(headerView);
			headerListView.setAdapter(sectionAdapter);
			headerListView.setOnItemClickListener(new SectionItemClickListener(this));
			moreView.setOnClickListener(new MoreClickListener(this));
			// Queues the banner handler's first message, code 0, for 5 s after the view is first
			// built.
			bannerHandler.sendEmptyMessageDelayed(0, 5000);

			refreshLayout.setPullToRefresh(true);
			refreshLayout.setResistance(1.7f);
			refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
			refreshLayout.setDurationToClose(200);
			refreshLayout.setDurationToCloseHeader(1000);
			refreshLayout.setPullToRefresh(false);
			refreshLayout.setKeepHeaderWhenRefresh(true);
			refreshLayout.setPtrHandler(new RefreshHandler(this));
			
			sideView.setOnClickListener(new SideClickListener(this));
			emptyView.setOnClickListener(new EmptyClickListener(this));

			// Main data and hot posts load only here, with loading shown only for main data;
			// sections load again on each resume.
			loadForumMain();
			loadBannerList();
			hidePushNotice();
			pushNoticeView.setOnClickListener(new PushNoticeClickListener(this));
		} else {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}
		return rootView;
	}

	private NetworkListener<HotForumPostsResultEntity> hotPostsListener = new HotPostsListener(this);

	private NetworkListener<ForumnMainDataEntity> mainDataListener = new MainDataListener(this);

	AppForegroundListener appListener = new ForumAppForegroundListener(this);
	
	@Override
	public void onDetach() {
		// The flag is set before the handlers are cleared, and the null checks let a repeated
		// onDetach pass without error.
		detached = true;
		if (bannerHandler != null) {
			bannerHandler.removeMessages(0);
			bannerHandler = null;
		}
		if (handler != null) {
			handler.removeMessages(12345);
			handler.removeMessages(123457);
			handler.removeMessages(123456);
			handler = null;
		}
		super.onDetach();
	}

	/**
	 * One Page object is passed to every section request, so whatever it holds carries over from
	 * one load to the next.
	 */
	private Page page = new Page();

	/**
	 * 获取栏目
	 */
	private NetworkListener<ForumSectionItemEntity[]> sectionsListener = new SectionsListener(this);

	/**
	 * 分页获取社区栏目
	 */
	private void loadSectionPage() {
		// Shows loading and sends the section list request with the shared page; sectionsListener
		// receives the array of sections.
		ForumSectionListRequest request = new ForumSectionListRequest();
		request.setPage(page);
		showLoading();
		request.setNetworkListener(sectionsListener);
		request.getDataFromServer();
	}
}
