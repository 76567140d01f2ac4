/*
 * Registers the forum and "me" tab endpoints. Before any route is added, register copies each
 * seeded forum post into the forumPosts table, and posts are then read and added there; sections,
 * banners and hot titles are answered straight from the seed. A handler that acts for a user
 * checks through user() that the session's user is the one the request names, failing with 401
 * when there is no session and 403 when the ids differ. Listings filter with visible() (status 1
 * only, newest first) or sort the rows themselves, then cut a page with page(). For example, page
 * 2 with count 10 gives rows 20 to 29, and a page past the end is empty. Likes are rows of userId
 * and postId: f_o5 refuses a second like and f_o6 refuses to remove one that is not there.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The backend stand-in's endpoints for the forum and the "me" tab. Sections, banners and hot titles
 * are seeded (forumSections, forumBanners, forumTalks, forumMusicBanner); posts live in the table
 * "forumPosts" (ForumPostItemEntity fields plus sectionId and isTop, seeded from forumPosts),
 * comments in "forumComments" (ForumnCommentItemEntity plus postId), likes in "forumLikes"
 * (userId, postId), feedback in "feedbacks". Paging: "page" is a page index, "count" its size.
 */
final class ForumApi {
    private ForumApi() {
    }

    static void register(BackendServer server) {
        Store store = server.store();
        for (JsonElement e : store.seed("forumPosts")) {
            store.table("forumPosts").add(e.getAsJsonObject().deepCopy());
        }
        // f_o1: forum home: banners, hot titles, music banner, sections
        server.route("/veb-server/f_o1.service", call -> {
            JsonObject body = new JsonObject();
            body.add("banners", store.seed("forumBanners"));
            body.add("alltalks", store.seed("forumTalks"));
            JsonArray music = store.seed("forumMusicBanner");
            if (music.size() > 0) {
                body.add("musicBanner", music.get(0));
            }
            body.add("sections", store.seed("forumSections"));
            return body;
        });
        // f_11: one section by id
        server.route("/veb-server/f_11.service", call -> {
            String id = call.required("id");
            for (JsonElement e : store.seed("forumSections")) {
                if (id.equals(str(e.getAsJsonObject(), "id"))) {
                    return e;
                }
            }
            throw new ApiException("404", "版块不存在");
        });
        // f_5: one post by id
        server.route("/veb-server/f_5.service", call -> post(store, call.required("id")));
        // f_o2: a section's posts: pinned ones on the first page, the others newest first, paged
        server.route("/veb-server/f_o2.service", call -> {
            String sectionId = call.required("sectionId");
            List<JsonObject> top = new ArrayList<>();
            List<JsonObject> rest = new ArrayList<>();
            for (JsonObject p : visible(store, "sectionId", sectionId)) {
                (bool(p, "isTop") ? top : rest).add(p);
            }
            JsonObject body = new JsonObject();
            body.add("topPosts", call.intParam("page", 0) == 0 ? array(top) : new JsonArray());
            body.add("posts", page(rest, call));
            return body;
        });
        // f_o3: a section's best posts, newest first, paged
        server.route("/veb-server/f_o3.service", call -> {
            List<JsonObject> best = new ArrayList<>();
            for (JsonObject p : visible(store, "sectionId", call.required("sectionId"))) {
                if (bool(p, "isBest")) {
                    best.add(p);
                }
            }
            return page(best, call);
        });
        // f_o4: a post's comments, oldest first (floor order), paged, with their total
        server.route("/veb-server/f_o4.service", call -> {
            String postId = post(store, call.required("id")).get("postId").getAsString();
            List<JsonObject> comments = store.rows("forumComments", "postId", postId);
            comments.sort(Comparator.comparingLong(c -> c.get("createdTime").getAsLong()));
            JsonObject body = new JsonObject();
            body.add("dataList", page(comments, call));
            body.addProperty("totalCount", comments.size());
            return body;
        });
        // f_o8: 1 when the user has liked (marked) the post, else 0
        server.route("/veb-server/f_o8.service", call -> like(store, call) != null ? 1 : 0);
        // f_o5: like (mark) a post
        server.route("/veb-server/f_o5.service", call -> {
            if (like(store, call) != null) {
                throw new ApiException("400", "已经收藏过了");
            }
            JsonObject row = new JsonObject();
            row.addProperty("userId", call.required("userId"));
            row.addProperty("postId", call.required("postId"));
            row.addProperty("createTime", System.currentTimeMillis());
            store.table("forumLikes").add(row);
            return "";
        });
        // f_o6: take a like back
        server.route("/veb-server/f_o6.service", call -> {
            JsonObject row = like(store, call);
            if (row == null) {
                throw new ApiException("400", "还没有收藏");
            }
            store.table("forumLikes").remove(row);
            return "";
        });
        // f_6: a comment on a post, optionally replying to a user; answers the new comment's id
        server.route("/veb-server/f_6.service", call -> {
            JsonObject post = post(store, call.required("postId"));
            Store.User commenter = user(call, call.required("commenterId"));
            String content = call.required("content");
            JsonObject row = new JsonObject();
            row.addProperty("id", store.nextId());
            row.addProperty("postId", post.get("postId").getAsString());
            row.addProperty("content", content);
            row.addProperty("createdTime", System.currentTimeMillis());
            row.add("commentUserInfo", publicInfo(commenter));
            String replyerId = call.param("replyerId");
            if (replyerId != null && !replyerId.isEmpty()) {
                // the one replied to: a known user, or a commenter of this post
                Store.User replyer = store.user(replyerId);
                JsonObject info = replyer != null ? publicInfo(replyer) : null;
                for (JsonObject c : store.rows("forumComments", "postId", str(post, "postId"))) {
                    JsonObject cu = c.getAsJsonObject("commentUserInfo");
                    if (info == null && replyerId.equals(str(cu, "userInfoId"))) {
                        info = cu;
                    }
                }
                if (info == null) {
                    throw new ApiException("404", "用户不存在");
                }
                row.add("replyUserInfo", info);
            }
            row.addProperty("pics", call.param("pics"));
            row.addProperty("stauts", 1);
            store.table("forumComments").add(row);
            post.addProperty("commentCount", post.get("commentCount").getAsInt() + 1);
            return row.get("id").getAsString();
        });
        // f_3: publish a post in a section; answers the new post's id
        server.route("/veb-server/f_3.service", call -> {
            Store.User author = user(call, call.required("userInfoId"));
            String sectionId = call.required("sectionId");
            boolean known = false;
            for (JsonElement e : store.seed("forumSections")) {
                known |= sectionId.equals(str(e.getAsJsonObject(), "id"));
            }
            if (!known) {
                throw new ApiException("404", "版块不存在");
            }
            JsonObject row = new JsonObject();
            row.addProperty("postId", store.nextId());
            row.addProperty("sectionId", sectionId);
            row.addProperty("title", call.required("title"));
            row.addProperty("content", call.param("content", ""));
            row.addProperty("pics", call.param("pics", "[]"));
            row.addProperty("avatarUrl", author.headSmallUrl);
            row.addProperty("nickName", author.nickname);
            row.addProperty("userInfoId", author.userInfoId);
            row.addProperty("createTime", System.currentTimeMillis());
            row.addProperty("commentCount", 0);
            row.addProperty("isBest", false);
            row.addProperty("isRecommand", false);
            row.addProperty("isTop", false);
            row.addProperty("isNew", true);
            row.addProperty("status", 1);
            store.table("forumPosts").add(row);
            return row.get("postId").getAsString();
        });
        // f_o9: the user's own posts (any review status), newest first, paged
        server.route("/veb-server/f_o9.service", call -> {
            List<JsonObject> mine = store.rows("forumPosts", "userInfoId", user(call, call.required("userId")).userInfoId);
            long since = Long.parseLong(call.param("updateTime", "0"));
            mine.removeIf(p -> p.get("createTime").getAsLong() < since);
            mine.sort(Comparator.comparingLong((JsonObject p) -> p.get("createTime").getAsLong()).reversed());
            return page(mine, call);
        });
        // f_o10: the posts the user has marked (liked), latest mark first, paged
        server.route("/veb-server/f_o10.service", call -> {
            List<JsonObject> likes = store.rows("forumLikes", "userId", user(call, call.required("userId")).userInfoId);
            likes.sort(Comparator.comparingLong((JsonObject l) -> l.get("createTime").getAsLong()).reversed());
            List<JsonObject> posts = new ArrayList<>();
            for (JsonObject l : likes) {
                posts.addAll(store.rows("forumPosts", "postId", l.get("postId").getAsString()));
            }
            return page(posts, call);
        });
        // v_5: the "me" tab's counts (UserMeEntity)
        server.route("/veb-server/v_5.service", call -> {
            Store.User u = user(call, call.required("userInfoId"));
            JsonObject body = new JsonObject();
            body.addProperty("orderCount", store.rows("orders", "userInfoId", u.userInfoId).size());
            body.addProperty("postCount", store.rows("forumPosts", "userInfoId", u.userInfoId).size());
            body.addProperty("userStoreProductCount", store.rows("collections", "userInfoId", u.userInfoId).size());
            body.addProperty("cooponCount", store.rows("userCoupons", "userInfoId", u.userInfoId).size());
            body.addProperty("goldMoney", u.gold);
            body.addProperty("nickname", u.nickname);
            return body;
        });
        // v_6: feedback
        server.route("/veb-server/v_6.service", call -> {
            JsonObject row = new JsonObject();
            row.addProperty("userInfoId", user(call, call.required("userInfoId")).userInfoId);
            row.addProperty("content", call.required("content"));
            row.addProperty("createTime", System.currentTimeMillis());
            store.table("feedbacks").add(row);
            return "";
        });
    }

    /** The session's user, who must be the one the request names. */
    private static Store.User user(Call call, String userInfoId) throws ApiException {
        Store.User u = call.requireUser();
        if (!u.userInfoId.equals(userInfoId)) {
            throw new ApiException("403", "无权操作");
        }
        return u;
    }

    private static JsonObject publicInfo(Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("userInfoId", u.userInfoId);
        o.addProperty("nickname", u.nickname);
        o.addProperty("headSmallUrl", u.headSmallUrl);
        o.addProperty("userSex", u.userSex);
        return o;
    }

    private static JsonObject post(Store store, String postId) throws ApiException {
        List<JsonObject> rows = store.rows("forumPosts", "postId", postId);
        if (rows.isEmpty()) {
            throw new ApiException("404", "帖子不存在");
        }
        return rows.get(0);
    }

    /** The approved posts whose field equals the value, newest first. */
    private static List<JsonObject> visible(Store store, String field, String value) {
        List<JsonObject> rows = store.rows("forumPosts", field, value);
        rows.removeIf(p -> p.get("status").getAsInt() != 1);
        rows.sort(Comparator.comparingLong((JsonObject p) -> p.get("createTime").getAsLong()).reversed());
        return rows;
    }

    private static JsonObject like(Store store, Call call) throws ApiException {
        user(call, call.required("userId"));
        String postId = call.required("postId");
        for (JsonObject row : store.rows("forumLikes", "userId", call.param("userId"))) {
            if (postId.equals(str(row, "postId"))) {
                return row;
            }
        }
        return null;
    }

    private static JsonArray page(List<JsonObject> rows, Call call) {
        int count = Math.max(1, call.intParam("count", 10));
        int from = Math.min(rows.size(), Math.max(0, call.intParam("page", 0)) * count);
        return array(rows.subList(from, Math.min(rows.size(), from + count)));
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean bool(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }
}
