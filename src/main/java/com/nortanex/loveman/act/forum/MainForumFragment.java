/*
 * Forum home tab, showing a banner carousel and a header above a list of forum sections, with
 * pull-to-refresh. The root view is built and wired only once and then kept for the fragment's
 * lifetime, so coming back to this tab reuses the same views without loading again. Data comes
 * from ForumHomeRequest via HomeLoadListener, which fills sectionList and the banner lists. Banner
 * taps are sent out by banner type from handleBannerClick, and each loading branch shows the
 * loading view before its request. A handler is started with a 5-second delay, and the detached
 * flag is set once the fragment is detached.
 */
package com.nortanex.loveman.act.forum;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;
import com.nortanex.loveman.act.UserInfoRequest;
import com.nortanex.loveman.act.common.CommonWebviewActivity;
import com.nortanex.loveman.act.forum.entity.ForumSectionItemEntity;
import com.nortanex.loveman.act.home.entity.BannerItemEntity;
import com.nortanex.loveman.act.song.SongAlbumActivity;
import com.nortanex.loveman.base.BaseFragment;
import com.nortanex.loveman.ui.banner.convenientbanner.ConvenientBanner;
import com.nortanex.loveman.util.UserSession;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 论坛的首页
 */
public class MainForumFragment extends BaseFragment
{
    @ViewInject(id = R.id.base_pull_refresh_lv)
    private ListView listView;

    @ViewInject(id = R.id.main_forum_banner_header)
    ConvenientBanner banner;

    @ViewInject(id = R.id.main_forum_section_more)
    TextView headerTitle;

    @ViewInject(id = R.id.main_forum_section_more_tv)
    private View headerMoreView;

    @ViewInject(id = R.id.main_forum_section_header)
    View sectionHeader;

    @ViewInject(id = R.id.main_forum_section_header_iv)
    ImageView headerImage;

    @ViewInject(id = R.id.pull_mainforum_refresh)
    PtrClassicFrameLayout refreshLayout;

    List<BannerItemEntity> bannerList = new ArrayList<BannerItemEntity>();

    List<BannerItemEntity> hotBannerList = new ArrayList<BannerItemEntity>();
    /**
     * 论坛分区列表
     */
    List<ForumSectionItemEntity> sectionList = new ArrayList<ForumSectionItemEntity>();
    /**
     * 分区列表适配器
     */
    SectionAdapter sectionAdapter = null;

    BannerItemEntity selectedBanner = null;

    private View rootView;

    boolean detached = false;

    /**
     * Given in milliseconds: 5 * 1000 = 5000 ms before the first message to bannerHandler.
     */
    public final static int BANNER_SWITCH_DELAY = 5 * 1000;

    @Override
    protected void onFragmentHidden()
    {
    }

    @Override
    protected void onFragmentShown()
    {
    }

    /**
     * Banner types 2 (post) and 9 (section) load data through a request before opening anything.
     * Type 4 opens a web page, and type 11 opens the song album. Any other type shows a toast
     * asking the user to upgrade.
     */
    void handleBannerClick(BannerItemEntity entity)
    {
        switch (entity.getBaseActivityType())
        {
            // The banner's activity id is sent as the key for the forum activity, and
            // ForumActivityListener handles the reply.
            case 9:
                // 加载论坛活动
                ForumActivityRequest forumActivityRequest = new ForumActivityRequest();
                forumActivityRequest.setActivityId(entity.getBaseActivityId());
                forumActivityRequest
                        .setNetworkListener(new ForumActivityListener(this));
                this.showLoading();
                forumActivityRequest.getDataFromServer();
                break;
            case 4:
                // 加载一般的活动
                Intent intent = new Intent(this.getActivity(),
                        CommonWebviewActivity.class);
                // For web banners, the banner's activity id is passed as the URL to open.
                intent.putExtra("TITLE",
                        entity.getBaseActivityName());
                intent.putExtra("URL",
                        entity.getBaseActivityId());
                startActivity(intent);
                break;
            case 11:
                // 打开歌曲专辑
                if (UserSession.isLoggedIn())
                {
                    startActivity(new Intent(getActivity(),
                            SongAlbumActivity.class));
                }
                else
                {
                    UserInfoRequest ueReq = new UserInfoRequest();
                    ueReq.setNetworkListener(new AlbumAccessListener(this));
                    this.showLoading();
                    ueReq.getDataFromServer();
                }
                break;
            case 2:
                // 加载活动详情
                ActivityDetailRequest activityDetailRequest = new ActivityDetailRequest();
                activityDetailRequest.setActivityId(entity.getBaseActivityId());
                activityDetailRequest.setNetworkListener(new ActivityDetailListener(this));
                this.showLoading();
                activityDetailRequest.getDataFromServer();
                break;
            default:
                showToast("请升级客户端");
        }
    }

    View.OnClickListener headerClickListener = new BannerClickListener(this);

    /**
     * 加载论坛首页数据
     */
    final void loadSectionList()
    {
        ForumHomeRequest request = new ForumHomeRequest();
        request.setNetworkListener(new HomeLoadListener(this));
        this.showLoading();
        request.getDataFromServer();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // The view is built only once, so injection, adapters, listeners, the first handler
        // message and the first load all happen once.
        if (rootView == null)
        {
            rootView = inflater.inflate(R.layout.activity_forum_home, null);
            FinalActivity.initInjectedView(this, rootView);

            // The banner header is a separate layout, so it needs its own injection pass before it
            // is added as a list header.
            View view = inflater.inflate(R.layout.forum_home_banner_header,
                    null);
            FinalActivity.initInjectedView(this, view);

            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            int w = dm.widthPixels;
            // The banner height is 11/36 of the screen width. For example, a 1080-pixel width
            // gives (int)(1080 * 11 / 36) = 330 pixels.
            int h = (int) (w * (11d / 36d));

            LinearLayout.LayoutParams lpParams = (LinearLayout.LayoutParams) banner
                    .getLayoutParams();

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, h);

            banner.setLayoutParams(lp);
            // 论坛分区列表
            sectionAdapter = new SectionAdapter();
            sectionAdapter.setSections(sectionList);
            // 添加头部
            listView.addHeaderView(view);
            listView.setAdapter(sectionAdapter);
            listView.setOnItemClickListener(new SectionItemClickListener(this));
            headerMoreView.setOnClickListener(new HeaderMoreClickListener(this));
            bannerHandler.sendEmptyMessageDelayed(0, BANNER_SWITCH_DELAY);

            refreshLayout.setPullToRefresh(true);

            refreshLayout.setResistance(1.7f);
            refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
            refreshLayout.setDurationToClose(200);
            refreshLayout.setDurationToCloseHeader(1000);
            // This later call overrides the true set above, so the false value is the one in
            // effect.
            refreshLayout.setPullToRefresh(false);
            refreshLayout.setKeepHeaderWhenRefresh(true);
            refreshLayout.setPtrHandler(new MainForumPtrHandler(this));
            sectionHeader.setOnClickListener(new MainForumClickListener(this));
            loadSectionList();
        }
        else
        {
            // A view can have only one parent, so the cached root is detached from its old
            // container before it is returned again.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
            {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    /**
     * Created when the fragment is constructed. onCreateView depends on it being non-null when it
     * sends the first delayed message.
     */
    Handler bannerHandler = new BannerHandler(this);

    int currentBannerPage = 0;

    @Override
    public void onDetach()
    {
        // Set before the superclass call and never reset here; code that runs later can check it.
        detached = true;
        super.onDetach();
    }
}
