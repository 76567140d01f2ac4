/*
 * Builds the personal-center tab. A cached root view has injected controls that all send their
 * clicks to one onClick switch, which opens login, profile, collection, forum posts, orders,
 * coupons, feedback, help and about screens, or confirmation dialogs. Each onResume runs
 * onFragmentShown again, which redraws the logged-in or logged-out layout from UserSession,
 * fetches the counts through UserMeRequest and sets the update badge. Two toggles keep their state
 * elsewhere: the HD image mode in ImageUtils, and the gesture password in the application, which
 * is read again on every resume.
 */
package com.nortanex.loveman.act.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.FinalActivity;
import com.nortanex.loveman.act.MyCollectActivity;
import com.nortanex.loveman.act.MyOrderActivity;
import com.nortanex.loveman.act.PersonaldataActivity;
import com.nortanex.loveman.act.coupon.MyCouponActivity;
import com.nortanex.loveman.act.login.LoginRegActivity;
import com.nortanex.loveman.base.BaseFragment;
import com.nortanex.loveman.ui.view.PromptDialog;
import com.nortanex.loveman.util.AppConfig;
import com.nortanex.loveman.util.ImageUtils;
import com.nortanex.loveman.util.UserSession;
import com.nortanex.loveman.util.UpdateManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

import net.tsz.afinal.annotation.view.ViewInject;

public class MeFragment extends BaseFragment implements View.OnClickListener {

  /**
   * Request code that links the gesture verification launched from onClick to the check in
   * onActivityResult.
   */
  private static final int REQUEST_GRID_PWD = 100;

  /**
   * 根布局
   */
  private View rootView;
  /* 注册赠送金币文本 */
  @ViewInject(id = R.id.fragment_me_register_gift)
  private TextView registerGiftText;

  /** 未登录时的布局 */
  @ViewInject(id = R.id.fragment_me_logged_out_layout)
  private View loggedOutLayout;

  /** 注册按钮 */
  @ViewInject(id = R.id.fragment_me_register_btn)
  private View registerButton;

  /** 登录按钮 */
  @ViewInject(id = R.id.fragment_me_login_btn)
  private View loginButton;

  /** 登录后显示的布局 */
  @ViewInject(id = R.id.fragment_me_logged_in_layout)
  private View loggedInLayout;

  /** 用户信息布局 */
  @ViewInject(id = R.id.fragment_me_userinfo_layout)
  private View userInfoLayout;

  /** 头像 */
  @ViewInject(id = R.id.fragment_me_avatar_image)
  private ImageView avatarImage;

  /** 昵称 */
  @ViewInject(id = R.id.fragment_me_nickname_text)
  private TextView nicknameText;

  /**
   * Update badge; it is visible only while UpdateManager reports an available update.
   */
  @ViewInject(id = R.id.fragment_me_message_badge)
  private TextView messageBadge;

  /** 缓存大小文本 */
  @ViewInject(id = R.id.fragment_me_cache_size)
  private TextView cacheSizeText;

  /** 金币商城 */
  @ViewInject(id = R.id.fragment_me_mall_item)
  private View goldMallItem;

  /** 我的收藏 */
  @ViewInject(id = R.id.fragment_me_collection_item)
  private View collectItem;

  /** 我的论坛 */
  @ViewInject(id = R.id.fragment_me_forum_item)
  private View forumPostsItem;

  /** 我的清单 */
  @ViewInject(id = R.id.fragment_me_order_item)
  private View orderItem;

  /** 优惠券 */
  @ViewInject(id = R.id.fragment_me_coupon_item)
  private View couponItem;

  /**
   * loadUserStats sets the count texts below to zero when no user is logged in; otherwise its
   * request is given MeStatsCallback as listener.
   */
  @ViewInject(id = R.id.fragment_me_coupon_count)
  TextView couponCountText;

  /** 我的清单数量 */
  @ViewInject(id = R.id.fragment_me_order_count)
  TextView orderCountText;

  /** 我的收藏数量 */
  @ViewInject(id = R.id.fragment_me_collection_count)
  TextView collectCountText;

  /** 我的论坛帖子数量 */
  @ViewInject(id = R.id.fragment_me_forum_count)
  TextView forumCountText;

  /** 金币商城金币数量 */
  @ViewInject(id = R.id.fragment_me_mall_count)
  TextView goldCountText;

  /** 高清大图 */
  @ViewInject(id = R.id.fragment_me_hdimg_switch)
  private ImageView hdImageToggle;

  /** 手势密码 */
  @ViewInject(id = R.id.fragment_me_gesturepwd_switch)
  private ImageView gesturePwdToggle;

  /** 清除缓存 */
  @ViewInject(id = R.id.fragment_me_clearcache_item)
  private View clearCacheItem;

  /** 意见反馈 */
  @ViewInject(id = R.id.fragment_me_feedback_item)
  private View feedbackItem;

  /** 使用帮助 */
  @ViewInject(id = R.id.fragment_me_help_item)
  private View helpItem;

  /** 关于 */
  @ViewInject(id = R.id.fragment_me_about_item)
  private View aboutItem;

  Handler refreshHandler = new RefreshHandler(this);

  /**
   * 更新登录信息
   */
  final void updateLoginState() {
    // Standard users see the logged-in layout, with their nickname and an avatar loaded by
    // ImageUtils according to the user's sex. Everyone else sees the register/login layout. This
    // check is isStandardUser, while loadUserStats checks isLoggedIn.
    if (UserSession.isStandardUser()) {
      loggedInLayout.setVisibility(View.VISIBLE);
      loggedOutLayout.setVisibility(View.GONE);
      userInfoLayout.setVisibility(View.VISIBLE); 
      nicknameText.setText(UserSession.getUserInfo().getNickname());
      ImageUtils.displayImageByType(UserSession.getUserInfo().getHeadSmallUrl(), avatarImage, UserSession.getUserInfo().getUserSex());
    } else {
      loggedInLayout.setVisibility(View.GONE);
      loggedOutLayout.setVisibility(View.VISIBLE);
      userInfoLayout.setVisibility(View.GONE);
    }

    // This is read again on every update, so a toggle that onClick selected before opening the
    // gesture screen is corrected from the saved-password state once the user returns.
    gesturePwdToggle.setSelected(application.hasSavedPassword());
    updateCacheSize();
  }

  /**
   * 更新缓存大小
   */
  final void updateCacheSize() {
    // The size is an int count of bytes: the sum of the files in ImageLoader's disk cache directory.
    int totalSize = 0;
    // listFiles returns null when the directory is missing or can't be read, hence the null check.
    File[] cachedFiles = ImageLoader.getInstance().getDiskCache().getDirectory().listFiles();
    if (cachedFiles != null) {
      for (File cachedFile : cachedFiles) {
        totalSize += (int) cachedFile.length();
      }
    }
    String sizeText;
    // The unit is chosen by thresholds on the byte total. For example, 1536 bytes gives "1.5K" and
    // 3145728 gives "3.0M". Anything under 1 MB is shown in K, so an empty cache shows "0.0K".
    if (totalSize < 1024 * 1024) {
      sizeText = String.format("%.1fK", totalSize / 1024.0);
    } else if (totalSize < 1024 * 1024 * 1024) {
      sizeText = String.format("%.1fM", totalSize / (1024.0 * 1024));
    } else {
      sizeText = String.format("%.1fG", totalSize / (1024.0 * 1024 * 1024));
    }

    cacheSizeText.setText(sizeText);
  }

  /** 更新消息标志 */
  private void updateMessageBadge() {
    if (UpdateManager.getInstance().hasUpdate()) {
      messageBadge.setVisibility(View.VISIBLE);
    } else {
      // INVISIBLE rather than GONE keeps the badge's space, so the layout around it doesn't shift.
      messageBadge.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * 从服务器加载我的统计数量
   */
  final void loadUserStats() {
    // Logged-out users get zero in all five counts without any network call; otherwise the request
    // carries the user's info id.
    if (UserSession.isLoggedIn()) {
      UserMeRequest request = new UserMeRequest();
      request.setUserInfoId(UserSession.getUserInfoId());
      request.setNetworkListener(new MeStatsCallback(this));
      request.getDataFromServer();
    } else {
      orderCountText.setText(String.valueOf(0));
      collectCountText.setText(String.valueOf(0));
      goldCountText.setText(String.valueOf(0));
      forumCountText.setText(String.valueOf(0));
      couponCountText.setText(String.valueOf(0));
    }
  }

  @Override
  protected void onFragmentShown() {
    // This runs on every onResume, so returning from login, the profile screen or the gesture
    // screen refreshes the layout, the counts and the badge.
    updateLoginState();
    loadUserStats();
    updateMessageBadge();
  }

  @Override
  protected void onFragmentHidden() {
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful verification from the gesture screen turns the password off: the toggle
    // flips and the saved password is cleared. Any other result leaves both unchanged.
    if (Activity.RESULT_OK == resultCode) {
      switch (requestCode) {
      case REQUEST_GRID_PWD:
        gesturePwdToggle.setSelected(!gesturePwdToggle.isSelected());
        application.clearPassword();
        break;
      }
    }
  }

  // OnClickListener
  @Override
  public void onClick(View v) {
    Intent intent = null;
    switch (v.getId()) {
    case R.id.fragment_me_register_btn:
      intent = new Intent();
      intent.setClass(getActivity(), LoginRegActivity.class);
      // Register passes LOGIN_FROM 3; the login button and the login redirects below pass 2.
      intent.putExtra("LOGIN_FROM", 3);
      startActivity(intent);
      break;
    case R.id.fragment_me_login_btn:
      intent = new Intent();
      intent.setClass(getActivity(), LoginRegActivity.class);
      intent.putExtra("LOGIN_FROM", 2);
      startActivity(intent);
      break;
    // loggedInLayout is registered for clicks in onCreateView, so a tap anywhere in it opens the
    // profile editor.
    case R.id.fragment_me_logged_in_layout:
      // 点击头像和用户名，跳转到修改资料界面
      intent = new Intent();
      intent.setClass(getActivity(), PersonaldataActivity.class);
      startActivity(intent);
      break;
    case R.id.fragment_me_mall_item:
      showToast("金币商城开发中，敬请期待");
      break;
    case R.id.fragment_me_collection_item:
      if (UserSession.isStandardUser()) {
        Intent collectIntent = new Intent(getActivity(),
            MyCollectActivity.class);
        startActivity(collectIntent);
      } else {
        intent = new Intent(getActivity(), LoginRegActivity.class);
        intent.putExtra("LOGIN_FROM", 2);
        startActivity(intent);
      }
      break;
    case R.id.fragment_me_forum_item:
      if (UserSession.isStandardUser()) {
        Intent forumpostsIntent = new Intent(getActivity(),
            MyForumPostsActivity.class);
        startActivity(forumpostsIntent);
      } else {
        intent = new Intent(getActivity(), LoginRegActivity.class);
        intent.putExtra("LOGIN_FROM", 2);
        startActivity(intent);
      }
      break;
    case R.id.fragment_me_order_item:
      // Orders check isLoggedIn, unlike the other items, which check isStandardUser. When no one
      // is logged in this item does nothing rather than opening login.
      if (UserSession.isLoggedIn()) {
        Intent migrateIntent = new Intent(getActivity(), MyOrderActivity.class);
        startActivity(migrateIntent);
      }
      break;
    case R.id.fragment_me_coupon_item:
      if (UserSession.isStandardUser()) {
        Intent couponIntent = new Intent(getActivity(), MyCouponActivity.class);
        startActivity(couponIntent);
      } else {
        intent = new Intent(getActivity(), LoginRegActivity.class);
        intent.putExtra("LOGIN_FROM", 2);
        startActivity(intent);
      }
      break;
    case R.id.fragment_me_hdimg_switch:
      // The toast is chosen from the state before the flip; the flipped state is then stored
      // through ImageUtils.setBigImageEnabled.
      if (!hdImageToggle.isSelected()) {
        showToast("已开启3G/4G高清大图模式");
      } else {
        showToast("已关闭3G/4G高清大图模式");
      }
      hdImageToggle.setSelected(!hdImageToggle.isSelected());
      ImageUtils.setBigImageEnabled(hdImageToggle.isSelected());
      break;
    case R.id.fragment_me_gesturepwd_switch:
      // Turning on selects the toggle at once and opens GridPwdActivity in MODE 1 without waiting
      // for a result. The next resume resets the toggle from hasSavedPassword. Turning off
      // launches MODE 3 for a result, and onActivityResult finishes the change.
      if (!gesturePwdToggle.isSelected()) {
        // 没有设置密码，则弹出设置手势界面
        gesturePwdToggle.setSelected(!gesturePwdToggle.isSelected());
        intent = new Intent(getActivity(), GridPwdActivity.class);
        intent.putExtra("MODE", 1);
        startActivity(intent);
      } else {
        // 已经设置密码，则弹出验证界面
        intent = new Intent(getActivity(), GridPwdActivity.class);
        intent.putExtra("MODE", 3);
        startActivityForResult(intent, REQUEST_GRID_PWD);
      }
      break;
    case R.id.fragment_me_clearcache_item:
      // Nothing is cleared here; the dialog is given a ClearCacheListener built with this
      // fragment.
      PromptDialog dialog = new PromptDialog(getActivity(),
          new ClearCacheListener(this));
      dialog.setTitleText("确认清除缓存？");
      dialog.show();
      break;
    case R.id.fragment_me_feedback_item:
      startActivity(new Intent(getActivity(), FeedbackActivity.class));
      break;
    case R.id.fragment_me_help_item:
      startActivity(new Intent(getActivity(), HelpActivity.class));
      break;
    case R.id.fragment_me_about_item:
      startActivity(new Intent(getActivity(), AboutActivity.class));
      break;
    // Tapping the user-info layout asks for logout confirmation; the dialog's LogoutListener
    // receives this fragment.
    case R.id.fragment_me_userinfo_layout:
      PromptDialog logoutDialog = new PromptDialog(getActivity(),
          new LogoutListener(this));
      logoutDialog.setTitleText("确认退出登录？");
      logoutDialog.show();
      break;
    default:
      break;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // The root view is inflated and wired only once and is reused whenever the fragment's view is
    // created again. A reused view is first removed from its old parent, since a View can have
    // only one parent.
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_me, null);
      // 注入所有控件
      FinalActivity.initInjectedView(this, rootView);
      // The gold amount in the register prompt comes from AppConfig.
      registerGiftText.setText("注册就送" + AppConfig.getRegisterGold() + "金币哦！");
      updateMessageBadge();

      loggedInLayout.setOnClickListener(this);
      loginButton.setOnClickListener(this);
      registerButton.setOnClickListener(this);
      userInfoLayout.setOnClickListener(this);

      goldMallItem.setOnClickListener(this);
      collectItem.setOnClickListener(this);
      forumPostsItem.setOnClickListener(this);
      orderItem.setOnClickListener(this);
      hdImageToggle.setOnClickListener(this);
      // The HD toggle starts from the stored setting; gesturePwdToggle is set later, in
      // updateLoginState.
      hdImageToggle.setSelected(ImageUtils.isBigImageEnabled());
      gesturePwdToggle.setOnClickListener(this);
      clearCacheItem.setOnClickListener(this);
      feedbackItem.setOnClickListener(this);
      helpItem.setOnClickListener(this);
      aboutItem.setOnClickListener(this);
      couponItem.setOnClickListener(this);
    } else {
      ViewGroup parent = (ViewGroup) rootView.getParent();
      if (parent != null) {
        parent.removeView(rootView);
      }
    }
    return rootView;
  }

  @Override
  public void onPause() {
    super.onPause();
    // onFragmentHidden is empty in this class, so pausing does nothing extra.
    onFragmentHidden();
  }

  @Override
  public void onResume() {
    super.onResume();
    onFragmentShown();
  }

}
