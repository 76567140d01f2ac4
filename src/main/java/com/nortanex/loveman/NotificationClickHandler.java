/*
 * Opens an app screen when the user taps a Umeng push notification that carries a custom action.
 * The message's custom JSON is parsed into a PushItemEntity, and the banner's activity type picks
 * the target. Most types open a screen at once, either through the running MainActivity or through
 * an application-context intent. Types 2 and 9, type 6 for a standard user and type 11 for a
 * logged-out user first send a server request whose callback opens the screen. The callbacks keep
 * this handler so they can reach the same MyApplication.
 */
package com.nortanex.loveman;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.nortanex.loveman.act.common.CommonWebviewActivity;
import com.nortanex.loveman.act.forum.ActivityDetailRequest;
import com.nortanex.loveman.act.forum.ForumActivityRequest;
import com.nortanex.loveman.act.goodsdetail.GoodsDetailActivity;
import com.nortanex.loveman.act.goodslist.LimitBuyActivity;
import com.nortanex.loveman.act.home.CheckinRequest;
import com.nortanex.loveman.act.home.entity.BannerItemEntity;
import com.nortanex.loveman.act.home.entity.PushItemEntity;
import com.nortanex.loveman.act.login.LoginRegActivity;
import com.nortanex.loveman.act.song.SongAlbumActivity;
import com.nortanex.loveman.act.UserInfoRequest;
import com.nortanex.loveman.json.JsonUtils;
import com.nortanex.loveman.util.UserSession;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

/**
 * 友盟通道模式推送消息点击处理器实现类，根据点击消息的不同跳转不同界面
 */
class NotificationClickHandler extends UmengNotificationClickHandler {

    /**
     * Application used to start activities from outside any activity; the request callbacks reach
     * it through this field too.
     */
    final MyApplication application;

    NotificationClickHandler(MyApplication application) {
        this.application = application;
    }

    /**
     * 自定义行为的回调处理，根据推送内容中的活动类型打开对应的界面
     */
    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {
        final String custom = msg.custom;

        // 主界面已存在时使用主界面作为Context
        Context mContext = (MainActivity.getInstance() == null) ? context : MainActivity.getInstance();
        // A null entity or a missing banner entity makes the tap do nothing, and no toast is shown
        // in that case.
        final PushItemEntity itemEntity = JsonUtils.fromJson(custom, PushItemEntity.class);
        if (itemEntity != null && itemEntity.getBannerEntity() != null) {
            final BannerItemEntity bannerEntity = itemEntity.getBannerEntity();
            // Types 1, 3, 7 and 8 share the limited-buy screen, which also receives the type
            // itself as the TYPE extra; 10 and any unlisted type reach the default branch.
            switch (bannerEntity.getBaseActivityType()) {
                case 1:
                case 3:
                case 7:
                case 8:
                    // With no MainActivity the screen is started from the application, which needs
                    // FLAG_ACTIVITY_NEW_TASK; otherwise MainActivity opens it with the same banner
                    // data.
                    if (MainActivity.getInstance() == null) {
                        final Intent intent = new Intent(mContext, LimitBuyActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("ACTIVITY_ID", bannerEntity.getBaseActivityId());
                        intent.putExtra("TITLE", bannerEntity.getBaseActivityName());
                        intent.putExtra("TYPE", bannerEntity.getBaseActivityType());
                        intent.putExtra("ISTOPIC", itemEntity.isTopic());
                        application.startActivity(intent);
                    } else {
                        MainActivity.getInstance().startLimitBuy(bannerEntity, itemEntity.isTopic());
                    }
                    break;
                case 2:
                    // 社区文章
                    final ActivityDetailRequest detailRequest = new ActivityDetailRequest();
                    detailRequest.setActivityId(bannerEntity.getBaseActivityId());
                    // The post detail callback gets the original notification context, which it
                    // uses both for the Intent and for failure toasts.
                    detailRequest.setNetworkListener(new PostDetailCallback(this, context));
                    detailRequest.getDataFromServer();
                    break;
                case 4:
                    if (MainActivity.getInstance() == null) {
                        final Intent intent = new Intent(mContext, CommonWebviewActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("TITLE", bannerEntity.getBaseActivityName());
                        intent.putExtra("URL", bannerEntity.getBaseActivityUrl());
                        application.startActivity(intent);
                    } else {
                        MainActivity.getInstance().startWebview(bannerEntity.getBaseActivityName(), bannerEntity.getBaseActivityUrl());
                    }
                    break;
                case 5:
                    if (MainActivity.getInstance() == null) {
                        final Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("PRODUCT_BASEID", bannerEntity.getBaseActivityId());
                        application.startActivity(intent);
                    } else {
                        MainActivity.getInstance().startGoodsDetail(bannerEntity.getBaseActivityId());
                    }
                    break;
                case 6:
                    // Users who are not standard users are sent to login instead of checking in;
                    // JUMPTOMAIN is set only on the intent built when MainActivity is absent.
                    if (!UserSession.isStandardUser()) {
                        if (MainActivity.getInstance() == null) {
                            final Intent intent = new Intent(mContext, LoginRegActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("JUMPTOMAIN", true);
                            application.startActivity(intent);
                        } else {
                            MainActivity.getInstance().startLogin();
                        }
                    } else {
                        if (MainActivity.getInstance() == null) {
                            final Intent intent = new Intent(mContext, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // MainActivity is started first, and the check-in request is still
                            // sent right away without waiting for it to appear.
                            application.startActivity(intent);
                        }
                        // 执行签到动作
                        CheckinRequest checkinRequest = new CheckinRequest();
                        checkinRequest.setUserInfoId(UserSession.getUserInfoId());
                        // mContext is used for the success screen intent, and the raw notification
                        // context for the failure toast.
                        checkinRequest.setNetworkListener(new CheckInCallback(this, mContext, context));
                        checkinRequest.getDataFromServer();
                    }
                    break;
                case 9:
                    // 显示板块文章列表
                    final ForumActivityRequest detailRequest2 = new ForumActivityRequest();
                    detailRequest2.setActivityId(bannerEntity.getBaseActivityId());
                    // Works like type 2, but the reply is a forum section and the callback opens
                    // its post list.
                    detailRequest2.setNetworkListener(new PostListCallback(this, context));
                    detailRequest2.getDataFromServer();
                    break;
                case 11:
                    // 已登录直接打开，否则先加载用户信息
                    if (UserSession.isLoggedIn()) {
                        // The logged-in branch ignores whether MainActivity exists and always
                        // launches from the application.
                        final Intent intent = new Intent(mContext, SongAlbumActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        application.startActivity(intent);
                    } else {
                        // 加载UserInfo然后打开
                        UserInfoRequest infoRequest = new UserInfoRequest();
                        // The album opens only after the user info reply arrives; a failed request
                        // shows the server message instead.
                        infoRequest.setNetworkListener(new SongAlbumCallback(this, mContext, context));
                        infoRequest.getDataFromServer();
                    }
                    break;
                // Type 10 and any other value not listed fall through to a toast asking the user
                // to upgrade the client.
                default:
                    Toast.makeText(context, "请升级客户端", Toast.LENGTH_LONG).show();
            }
        }
    }

}
