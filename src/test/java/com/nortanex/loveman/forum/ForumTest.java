package com.nortanex.loveman.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;

import backend.Store;

import com.google.gson.JsonObject;
import com.nortanex.loveman.AppTestCase;
import com.nortanex.loveman.MainActivity;
import com.nortanex.loveman.R;
import com.nortanex.loveman.act.common.ImageGridActivity;
import com.nortanex.loveman.act.forum.ForumPostDetailActivity;
import com.nortanex.loveman.act.forum.ForumPostGuideActivity;
import com.nortanex.loveman.act.forum.ForumPostListActivity;
import com.nortanex.loveman.act.forum.ForumPostPublishActivity;
import com.nortanex.loveman.act.forum.entity.ForumPostItemEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The forum jobs against the stand-in: home tab, a section's pages, post detail, publishing. */
public class ForumTest extends AppTestCase {

    static String seed(String key, String id, String idField) {
        for (com.google.gson.JsonElement e : store().seed(key)) {
            if (id.equals(e.getAsJsonObject().get(idField).getAsString())) {
                return e.toString();
            }
        }
        throw new AssertionError(id);
    }

    static String post(String postId) {
        return store().rows("forumPosts", "postId", postId).get(0).toString();
    }

    static <T extends Activity> T open(Class<T> type, String key, String json) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra(key, json);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static View findButton(View root, String text) {
        if (root instanceof Button && text.contentEquals(((Button) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findButton(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static File photoFile() {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    @Test
    public void forumTabListsSeededSections() {
        guestSession();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = main.getWindow().getDecorView();
        ((android.support.v4.view.ViewPager) main.findViewById(R.id.mainVPager)).setCurrentItem(2);
        waitUntil(() -> visibleText(screen).contains("两性健康"));
        String text = visibleText(screen);
        assertTrue(text, text.contains("情感交流") && text.contains("异地恋怎么维持？"));
        ListView sections = main.findViewById(R.id.base_pull_refresh_lv);
        // the banner header, then the three seeded sections
        assertEquals(4, sections.getAdapter().getCount());
        // the hot title (type 2, a post) is logged, loads that post and opens its detail
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens other tabs opened on start (the new-user guide)
        }
        int logged = store().table("log").size();
        main.findViewById(R.id.main_forum_section_more_tv).performClick();
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ForumPostDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("POST_ENTITY").contains("\"postId\":\"p2\""));
        waitUntil(() -> store().table("log").size() > logged);
        // a section row opens that section's post list (row 0 is the banner header)
        sections.performItemClick(null, 3, sections.getItemIdAtPosition(3));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ForumPostListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("SECTION_ENTITY").contains("\"id\":\"s3\""));
    }

    @Test
    public void sectionPagesItsPosts() {
        guestSession();
        for (int i = 1; i <= 12; i++) {
            JsonObject p = store().rows("forumPosts", "postId", "p3").get(0).deepCopy();
            p.addProperty("postId", "page" + i);
            p.addProperty("sectionId", "s2");
            p.addProperty("title", "分页帖子" + i);
            p.addProperty("createTime", 1700001000000L + i);
            store().table("forumPosts").add(p);
        }
        ForumPostListActivity list = open(ForumPostListActivity.class, "SECTION_ENTITY", seed("forumSections", "s2", "id"));
        ListView posts = list.findViewById(R.id.post_list);
        // the header row, then the first page of ten, newest first
        waitUntil(() -> posts.getCount() == 11);
        assertEquals("分页帖子12", ((ForumPostItemEntity) posts.getItemAtPosition(1)).getTitle());
        posts.setSelection(posts.getCount() - 1);
        waitUntil(() -> posts.getLastVisiblePosition() == posts.getCount() - 1);
        shadowOf(posts).getOnScrollListener().onScrollStateChanged(posts, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitUntil(() -> posts.getCount() == 13);
        assertEquals("分页帖子1", ((ForumPostItemEntity) posts.getItemAtPosition(12)).getTitle());
    }

    @Test
    public void replyAppearsUnderThePost() {
        Store.User user = userSession("13800000001");
        ForumPostDetailActivity detail = open(ForumPostDetailActivity.class, "POST_ENTITY", post("p3"));
        ListView list = detail.findViewById(R.id.post_detail_list);
        waitUntil(() -> !detail.findViewById(R.id.loading_view1).isShown());
        ((EditText) detail.findViewById(R.id.reply_text)).setText("穿得舒服最重要");
        detail.findViewById(R.id.send_button).performClick();
        waitUntil(() -> store().rows("forumComments", "postId", "p3").size() == 1);
        JsonObject comment = store().rows("forumComments", "postId", "p3").get(0);
        assertEquals("穿得舒服最重要", comment.get("content").getAsString());
        assertEquals(user.userInfoId, comment.getAsJsonObject("commentUserInfo").get("userInfoId").getAsString());
        waitUntil(() -> visibleText(list).contains("穿得舒服最重要"));
        assertTrue(visibleText(list).contains("沙发"));
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void likeThenUnlikeFlipsTheServerState() {
        Store.User user = userSession("13800000002");
        ForumPostDetailActivity detail = open(ForumPostDetailActivity.class, "POST_ENTITY", post("p2"));
        View icon = detail.findViewById(R.id.iv_title_right);
        waitUntil(icon::isShown);
        detail.findViewById(R.id.title_right_layout).performClick();
        waitUntil(() -> "收藏成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        List<JsonObject> likes = store().rows("forumLikes", "userId", user.userInfoId);
        assertEquals(1, likes.size());
        assertEquals("p2", likes.get(0).get("postId").getAsString());
        detail.findViewById(R.id.title_right_layout).performClick();
        waitUntil(() -> "取消收藏成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(store().rows("forumLikes", "userId", user.userInfoId).isEmpty());
    }

    @Test
    public void publishRefusesShortTitleThenPostsIntoTheSection() {
        Store.User user = userSession("13800000003");
        String section = seed("forumSections", "s1", "id");
        ForumPostPublishActivity publish = open(ForumPostPublishActivity.class, "SECTION_ENTITY", section);
        assertEquals(ForumPostGuideActivity.class.getName(), shadowOf(publish).getNextStartedActivity().getComponent().getClassName());
        ((EditText) publish.findViewById(R.id.publish_post_title)).setText("周末");
        ((EditText) publish.findViewById(R.id.publish_post_content)).setText("去哪儿玩好呢");
        publish.findViewById(R.id.title_right_layout).performClick();
        assertEquals("请输入标题，至少4个字", ShadowToast.getTextOfLatestToast());
        assertTrue(store().rows("forumPosts", "userInfoId", user.userInfoId).isEmpty());

        // a photo from the album: the add tile opens the sheet, "相册" opens the picker
        AdapterView<?> photos = publish.findViewById(R.id.publish_photo_lv);
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        waitUntil(() -> findButton(publish.getWindow().getDecorView(), "相册") != null);
        findButton(publish.getWindow().getDecorView(), "相册").performClick();
        Intent pick = shadowOf(publish).getNextStartedActivityForResult().intent;
        assertEquals(ImageGridActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(9, pick.getIntExtra("MAX_FILE_COUNT", 0));
        shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("path", photoFile().getAbsolutePath()));
        waitUntil(() -> photos.getChildCount() == 2);

        ((EditText) publish.findViewById(R.id.publish_post_title)).setText("周末去哪儿玩");
        publish.findViewById(R.id.title_right_layout).performClick();
        waitUntil(publish::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(publish).getResultCode());
        List<JsonObject> mine = store().rows("forumPosts", "userInfoId", user.userInfoId);
        assertEquals(1, mine.size());
        assertEquals("s1", mine.get(0).get("sectionId").getAsString());
        assertTrue(mine.get(0).get("pics").getAsString(), mine.get(0).get("pics").getAsString().matches("\\[\\{\"url\":\"http[^\"]+\",\"w\":40,\"h\":30}]"));

        ForumPostListActivity list = open(ForumPostListActivity.class, "SECTION_ENTITY", section);
        waitUntil(() -> visibleText(list.findViewById(R.id.post_list)).contains("周末去哪儿玩"));
    }
}
