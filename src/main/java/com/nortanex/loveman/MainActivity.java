/*
 * Main screen that hosts five fragment tabs (mall, category, forum, cart, me) in a ViewPager
 * driven by an icon tab indicator, whose cart tab shows an item-count badge. onCreate sets up
 * screen metrics, the tabs, a receiver for the login and go-shopping broadcasts, status bar tint
 * and a one-time new-user guide. onResume either reloads the cart fragment or refreshes the badge.
 * The badge count in cartBadgeCount is written here, by CartCountBinder and by
 * MainActivityReceiver. A static instance lets other code reach the live activity, and it is
 * cleared on double-back exit or destroy.
 */
package com.nortanex.loveman;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.nortanex.loveman.act.NewUserGuideActivity;
import com.nortanex.loveman.act.cat.MainCatFragment;
import com.nortanex.loveman.act.common.CommonWebviewActivity;
import com.nortanex.loveman.act.forum.MainForumFragment;
import com.nortanex.loveman.act.goodsdetail.GoodsDetailActivity;
import com.nortanex.loveman.act.goodslist.LimitBuyActivity;
import com.nortanex.loveman.act.home.CheckinSuccessActivity;
import com.nortanex.loveman.act.home.MainMallFragment;
import com.nortanex.loveman.act.home.entity.BannerItemEntity;
import com.nortanex.loveman.act.login.LoginRegActivity;
import com.nortanex.loveman.act.me.MeFragment;
import com.nortanex.loveman.act.shoppingcart.GetShoppingCartRequest;
import com.nortanex.loveman.act.shoppingcart.MainShoppingCartFragment;
import com.nortanex.loveman.base.BaseActivity;
import com.nortanex.loveman.cart.CartSyncManager;
import com.nortanex.loveman.frag.BaseFragment;
import com.nortanex.loveman.ui.view.IconTabPageIndicator;
import com.nortanex.loveman.util.AppConfig;
import com.nortanex.loveman.util.AppPrefs;
import com.nortanex.loveman.util.EventTracker;
import com.nortanex.loveman.util.UserSession;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    public static final int DEFAULT_REQUEST_CODE = 100;
    /**
     * Zero-based position of the cart in the tab list built by createFragments. CartCountBinder
     * and MainActivityReceiver hard-code the same 3.
     */
    private static final int CART_TAB_INDEX = 3;
    /**
     * Set in onCreate. Cleared on double-back exit, and in onDestroy when it still points at this
     * activity; null before creation and after.
     */
    private static MainActivity instance = null;
    private ViewPager viewPager;
    /**
     * Time of the last back press in milliseconds; 0 means no press yet.
     */
    private long lastBackPressTime = 0;
    public static String LOGIN_ACTION = "ACTION_LOGIN";
    public static String GO_SHOPPING_ACTION = "GOSHOPPING";
    IconTabPageIndicator tabIndicator;
    /**
     * Last known cart item count shown on the cart tab badge. It is package-private so the binder
     * and the receiver can write it.
     */
    int cartBadgeCount = 0;
    /**
     * Set in createFragments so that onResume and the login receiver can reach the cart fragment
     * directly.
     */
    MainShoppingCartFragment cartFragment = null;

    /**
     * Returns null before onCreate has run and after the activity exits or is destroyed, so
     * callers must check it.
     */
    public static MainActivity getInstance() {
        return instance;
    }

    // 切换透明状态栏标志
    @TargetApi(21)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // Sets or clears FLAG_TRANSLUCENT_STATUS in the window attributes; the change only takes
        // effect when setAttributes writes them back.
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Reads isFirstTime from the private "MainActivity" prefs file, which defaults to true when
     * the key was never written.
     */
    private boolean isFirstTime() {
        SharedPreferences sharedPreferences = getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("isFirstTime", true);
    }

    private void markNotFirstTime() {
        SharedPreferences sharedPreferences = getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor e = sharedPreferences.edit();
        e.putBoolean("isFirstTime", false);
        // commit writes synchronously, so the flag is stored before the guide activity starts.
        e.commit();
    }

    private void initViews() {
        viewPager = (ViewPager) findViewById(R.id.mainVPager);
        tabIndicator = (IconTabPageIndicator) findViewById(R.id.tabIndicator);
        // The order of this list fixes the tab order, and the cart must stay at CART_TAB_INDEX.
        List<BaseFragment> fragments = createFragments();
        MainPagerAdapter adapter = new MainPagerAdapter(this, fragments, this
                .getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabIndicator.setViewPager(viewPager);
        // Must run after tabIndicator is assigned, because the logged-out branch of
        // refreshCartBadge writes straight to it.
        refreshCartBadge();
        // 可通过配置修改启动时打开的tab
        String startTab = AppConfig.getStartTab();
        if (startTab != null) {
            try {
                int start = Integer.parseInt(startTab);
                // The config value is 1-based: "4" opens index 3, the cart tab. Values outside
                // 1..5 are ignored, and non-numeric strings are caught and logged.
                if (start > 0 && start <= 5) {
                    viewPager.setCurrentItem(start - 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private List<BaseFragment> createFragments() {
        List<BaseFragment> fragments = new ArrayList<BaseFragment>();
        MainMallFragment mall = new MainMallFragment();
        mall.setFragmentTag("商城");
        // setPageIndex receives the tab icon drawable id here, not a position.
        mall.setPageIndex(R.drawable.tab_shop_signup);
        fragments.add(mall);
        MainCatFragment cat = new MainCatFragment();
        cat.setFragmentTag("分类");
        cat.setPageIndex(R.drawable.tab_catagory_signup);
        fragments.add(cat);
        MainForumFragment post = new MainForumFragment();
        post.setFragmentTag("爱爱圈");
        post.setPageIndex(R.drawable.tab_ai_signup);
        fragments.add(post);
        MainShoppingCartFragment cart = new MainShoppingCartFragment();
        // Keep this reference so onResume and MainActivityReceiver can call loadCart and
        // clearCart.
        cartFragment = cart;
        // The fragment reports count changes through this binder, which updates cartBadgeCount and
        // the badge.
        cart.setCountListener(new CartCountBinder(this));
        cart.setFragmentTag("购物袋");
        cart.setPageIndex(R.drawable.tab_cart_signup);
        fragments.add(cart);
        MeFragment me = new MeFragment();
        me.setFragmentTag("我的");
        me.setPageIndex(R.drawable.tab_me_signup);
        fragments.add(me);
        return fragments;
    }

    private void initScreenMetrics() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Saves the default display's pixel width and height through AppPrefs each time the
        // activity is created.
        AppPrefs.saveResolution(dm.widthPixels, dm.heightPixels);
    }

    public void startCheckinSuccess(int count) {
        // Builds the intent from the static instance rather than this; the gold count travels as
        // the GOLD_COUNT extra.
        Intent intent = new Intent(MainActivity.getInstance(), CheckinSuccessActivity.class);
        intent.putExtra("GOLD_COUNT", count);
        this.startActivity(intent);
    }

    /**
     * Passes the banner's base activity id, name and type, plus the topic flag, as extras to
     * LimitBuyActivity.
     */
    public void startLimitBuy(BannerItemEntity banner, boolean isTopic) {
        Intent intent = new Intent(this, LimitBuyActivity.class);
        intent.putExtra("ACTIVITY_ID", banner.getBaseActivityId());
        intent.putExtra("TITLE", banner.getBaseActivityName());
        intent.putExtra("TYPE", banner.getBaseActivityType());
        intent.putExtra("ISTOPIC", isTopic);
        this.startActivity(intent);
    }

    public void startGoodsDetail(String productId) {
        Intent intent = new Intent(this, GoodsDetailActivity.class);
        intent.putExtra("PRODUCT_BASEID", productId);
        this.startActivity(intent);
    }

    public void startWebview(String title, String url) {
        Intent intent = new Intent(this, CommonWebviewActivity.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("URL", url);
        this.startActivity(intent);
    }

    public void startLogin() {
        Intent intent = new Intent(this, LoginRegActivity.class);
        intent.putExtra("JUMPTOMAIN", true);
        startActivity(intent);
    }

    public void setCurrentTab(int index) {
        // tabIndicator is null until initViews runs, so calls made earlier are ignored.
        if (tabIndicator != null) {
            tabIndicator.setCurrentItem(index);
        }
    }

    public void handleBackPress() {
        long pressTime = System.currentTimeMillis();
        // A second press within 2000 ms exits. For example, presses at t=10000 and t=11500 exit,
        // while presses at t=10000 and t=12500 show the toast again and restart the window at
        // 12500.
        if (lastBackPressTime == 0 || pressTime - lastBackPressTime >= 2000) {
            lastBackPressTime = pressTime;
            showToast("再按一次退出爱爱侠");
        } else {
            // 2次返回键真正地退出应用程序
            instance = null;
            this.finish();
        }
    }

    public void refreshCartBadge() {
        // When logged in, the count arrives asynchronously from a server cart request with state
        // 1. When logged out, the count is the size of the local CartSyncManager item list and is
        // applied at once.
        if (UserSession.isLoggedIn()) {
            GetShoppingCartRequest req = new GetShoppingCartRequest();
            req.setState(1);
            req.setUserInfoId(UserSession.getUserInfoId());
            req.setNetworkListener(new ShoppingCartCountCallback(this));
            req.getDataFromServer();
        } else {
            cartBadgeCount = CartSyncManager.getInstance().getItems().size();
            tabIndicator.setBadgeCount(CART_TAB_INDEX, cartBadgeCount);
        }
    }

    /**
     * Created with the field so it exists before onCreate registers it. onDestroy unregisters it
     * and sets the field to null.
     */
    private BroadcastReceiver loginReceiver = new MainActivityReceiver(this);

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back-key down events go to handleBackPress and are consumed; every other event,
        // including back-key up, goes to the default dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            handleBackPress();
            return true;
        }
        return super.dispatchKeyEvent(event);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to be called before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        EventTracker.onPageStart(this, "MAIN");
        PushAgent.getInstance(this).onAppStart();
        PushAgent.getInstance(this).enable();
        setContentView(R.layout.activity_main);
        // 通过静态变量保存当前Activity
        instance = this;
        this.isShouldBlock = true;
        initScreenMetrics();
        // Seeds the badge from the local cart before initViews; refreshCartBadge inside initViews
        // then overwrites it.
        cartBadgeCount = CartSyncManager.getInstance().getItems().size();
        initViews();
        IntentFilter filter = new IntentFilter();
        filter.addAction(LOGIN_ACTION);
        filter.addAction(GO_SHOPPING_ACTION);
        // MainActivityReceiver handles both actions, and the registration lasts until onDestroy.
        registerReceiver(loginReceiver, filter);

        // 尝试沉侵式状态栏
        if (Build.VERSION.SDK_INT >= 19) {
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);

            tintManager.setTintResource(R.color.system_bar_blue);
        }


        // The flag is cleared before the guide starts, so the guide opens only once until the app
        // data is cleared, even if the guide is closed early.
        if (isFirstTime()) {
            markNotFirstTime();
            Intent intent = new Intent(this, NewUserGuideActivity.class);
            this.startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventTracker.onPageEnd();
        // Only clear the static reference if it still points here, so a newer MainActivity
        // instance is not wiped.
        if (instance == this) {
            instance = null;
        }
        com.f.a.c.h.a().b(getApplicationContext());
        // The null check and the reset stop the receiver from being unregistered a second time.
        if (loginReceiver != null) {
            unregisterReceiver(loginReceiver);
            loginReceiver = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tells CartSyncManager to resume uploads each time the screen returns to the foreground.
        CartSyncManager.getInstance().resumeUpload();
        int currentIndex = viewPager.getCurrentItem();
        // On the cart tab, the fragment's loadCart is called instead of the badge refresh. On
        // other tabs, or when there is no fragment reference, only the badge is refreshed.
        if (CART_TAB_INDEX == currentIndex) {
            if (cartFragment != null) {
                cartFragment.loadCart();
            } else {
                refreshCartBadge();
            }
        } else {
            refreshCartBadge();
        }
    }
}
