package com.nortanex.loveman.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import backend.Store;

import com.nortanex.loveman.AppTestCase;
import com.nortanex.loveman.MainActivity;
import com.nortanex.loveman.R;
import com.nortanex.loveman.act.forum.ForumPostDetailActivity;
import com.nortanex.loveman.act.goodsdetail.GoodsDetailActivity;
import com.nortanex.loveman.act.goodslist.LimitBuyActivity;
import com.nortanex.loveman.act.home.CheckinSuccessActivity;
import com.nortanex.loveman.act.home.HomeBannerAdapter;
import com.nortanex.loveman.act.login.LoginRegActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The home tab of MainActivity: floors, the paged product grid, banner routing and the daily check-in. */
public class MallHomeTest extends AppTestCase {

    private MainActivity main;
    private RecyclerView list;
    private HomeBannerAdapter adapter;

    private void openHome() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = main.findViewById(R.id.recyclerView);
        adapter = (HomeBannerAdapter) list.getAdapter();
        waitUntil(() -> adapter.getProducts() != null && adapter.getProducts().size() == 10
                && adapter.getSecondaryBanners() != null && adapter.getBannerSections() != null);
    }

    @Test
    public void homeShowsTheFloorsAndLoadsTheNextPageAtTheEnd() {
        guestSession();
        openHome();
        assertEquals(3, adapter.getTopBanners().size());
        assertEquals("品牌精选", adapter.getBannerSections().get(0).getBaseTopicName());
        String text = visibleText(list);
        assertTrue(text, text.contains("热销排行") && text.contains("助眠音乐"));
        assertEquals("杜蕾斯 Air 至薄幻隐装 10只", adapter.getProducts().get(0).getProductBaseTitle());

        list.smoothScrollToPosition(adapter.getItemCount() - 1);
        waitUntil(() -> adapter.getProducts().size() == 12);
        // the second page had no next one: further scrolls ask for nothing
        list.smoothScrollToPosition(0);
        list.smoothScrollToPosition(adapter.getItemCount() - 1);
        waitUntil(() -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(12, adapter.getProducts().size());
    }

    @Test
    public void bannerTapsOpenTheScreenOfTheirType() {
        guestSession();
        openHome();
        // top slide pages: 1 limit-buy, 5 goods detail (through m_6)
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.bannerView)).getChildAt(0);
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
        }
        waitUntil(() -> {
            Intent next;
            while ((next = MallTaps.started(main)) != null) {
                opened.add(MallTaps.target(next) + ":" + next.getStringExtra("ACTIVITY_ID") + next.getStringExtra("PRODUCT_BASEID"));
            }
            return opened.contains(GoodsDetailActivity.class.getName() + ":null1003");
        });
        assertTrue(opened.toString(), opened.contains(LimitBuyActivity.class.getName() + ":A01null"));

        // the ticker line shown is a type-2 post: fetched (f_5), then opened
        waitUntil(() -> visibleText(list).contains("爱爱圈版规必读"));
        main.findViewById(R.id.tickerArea).performClick();
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = MallTaps.startedOf(main, ForumPostDetailActivity.class)) != null);
        assertTrue(started[0].getStringExtra("POST_ENTITY").contains("版规必读"));
    }

    @Test
    public void checkInCreditsGoldOnceAndShowsIt() {
        Store.User user = userSession("13800138000");
        openHome();
        main.findViewById(R.id.shortcutContainer4).performClick();
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = MallTaps.startedOf(main, CheckinSuccessActivity.class)) != null);
        Intent done = started[0];
        int gold = done.getIntExtra("GOLD_COUNT", 0);
        assertTrue(gold > 0);
        assertEquals(gold, user.gold);
        CheckinSuccessActivity shown = Robolectric.buildActivity(CheckinSuccessActivity.class, done).setup().get();
        assertTrue(visibleText(shown.getWindow().getDecorView()).contains(String.valueOf(gold)));

        // a second check-in the same day credits nothing
        int toasts = ShadowToast.shownToastCount();
        main.findViewById(R.id.shortcutContainer4).performClick();
        waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(gold, user.gold);
    }

    @Test
    public void checkInSendsAGuestToLogin() {
        Store.User guest = guestSession();
        openHome();
        main.findViewById(R.id.shortcutContainer4).performClick();
        assertEquals(LoginRegActivity.class.getName(), MallTaps.target(MallTaps.startedOf(main, LoginRegActivity.class)));
        assertEquals(0, guest.gold);
    }
}
