package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The backend stand-in's endpoints for the mall: home floors, activities, categories, goods lists, search. */
final class MallApi {
    private MallApi() {
    }

    static void register(BackendServer server) {
        Store store = server.store();
        // m_1: top slide banners and ticker lines of one channel floor (BannerResultEntity)
        server.route("/veb-server/m_1.service", call -> {
            JsonObject slide = new JsonObject();
            slide.add("dataList", banners(store, call, "slide"));
            JsonObject body = new JsonObject();
            body.add("appTopSlideInfo", slide);
            body.add("allTalkBanners", banners(store, call, "talk"));
            return body;
        });
        // m_2 / m_3: the shortcut cells and the secondary cells (FirstFloorResultEntity)
        server.route("/veb-server/m_2.service", call -> floor(store, call, "appFloorOneInfo"));
        server.route("/veb-server/m_3.service", call -> floor(store, call, "appFloorThreeInfo"));
        // m_4: the topic grids of one floor (AllFloorResultEntity)
        server.route("/veb-server/m_4.service", call -> {
            JsonArray topics = new JsonArray();
            for (JsonObject t : matching(store.seed("mallTopics"), "appModule", call.param("appModule"), "appFloor", call.param("appFloor"))) {
                topics.add(t);
            }
            JsonObject body = new JsonObject();
            body.add("baseTopicInfo", topics);
            return body;
        });
        // m_5: all products, paged (ProductListResultEntity)
        server.route("/veb-server/m_5.service", call -> page(all(store.seed("products")), call, "dataList"));
        // m_6 / m_7: one activity (m_7: a topic grid's activity) with its products, paged
        server.route("/veb-server/m_6.service", call -> activity(store, call, false));
        server.route("/veb-server/m_7.service", call -> activity(store, call, true));
        // c_1: top-level categories, the first one's children and banners (CategoryResultEntity)
        server.route("/veb-server/c_1.service", call -> {
            List<JsonObject> tops = children(store, null);
            JsonObject body = new JsonObject();
            body.add("oneLevelListResult", toArray(tops));
            if (!tops.isEmpty()) {
                String first = tops.get(0).get("categoryInfoId").getAsString();
                body.add("twoLevelListResult", toArray(children(store, first)));
                body.add("activetyBannerList", toArray(matching(store.seed("categoryBanners"), "categoryInfoId", first)));
            }
            return body;
        });
        // c_2: the children and banners of one category (SecondLevelResultEntity)
        server.route("/veb-server/c_2.service", call -> {
            String id = call.required("categoryInfoId");
            JsonObject body = new JsonObject();
            body.add("categoryList", toArray(children(store, id)));
            body.add("activetyBannerList", toArray(matching(store.seed("categoryBanners"), "categoryInfoId", id)));
            return body;
        });
        // c_6: products whose title or recommend reason holds the key, paged
        server.route("/veb-server/c_6.service", call -> {
            String key = call.required("searchProductStr").trim().toLowerCase(Locale.ROOT);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : all(store.seed("products"))) {
                if (text(p, "productBaseTitle").toLowerCase(Locale.ROOT).contains(key)
                        || text(p, "productRecommendReason").toLowerCase(Locale.ROOT).contains(key)) {
                    found.add(p);
                }
            }
            return page(found, call, "dataList");
        });
        // c_7: the goods of a parent category, filtered by sub-category and brand, sorted, paged
        server.route("/veb-server/c_7.service", call -> {
            String parent = call.required("parentCategoryInfoId");
            String cat = call.param("categoryInfoId");
            String brand = call.param("brandId");
            List<String> cats = new ArrayList<>();
            cats.add(parent);
            for (JsonObject c : children(store, parent)) {
                cats.add(c.get("categoryInfoId").getAsString());
            }
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject p : all(store.seed("products"))) {
                String pc = text(p, "categoryInfoId");
                if ((cat != null ? cat.equals(pc) : cats.contains(pc)) && (brand == null || brand.equals(text(p, "brandId")))) {
                    goods.add(p);
                }
            }
            Comparator<JsonObject> order = "2".equals(call.param("sortType"))
                    ? Comparator.comparingLong(p -> p.get("realPrice").getAsLong())
                    : Comparator.comparingLong(p -> Long.parseLong(text(p, "productSaledAmount")));
            goods.sort("2".equals(call.param("orderType")) ? order : order.reversed());
            JsonObject body = new JsonObject();
            body.add("productInfo", page(goods, call, "productList"));
            body.add("categoryList", toArray(children(store, parent)));
            body.add("activetyBannerList", toArray(matching(store.seed("categoryBanners"), "categoryInfoId", parent)));
            return body;
        });
        // c_10: the hot search keys (SearchKeysDataEntity)
        server.route("/veb-server/c_10.service", call -> {
            JsonObject body = new JsonObject();
            body.add("dataList", store.seed("hotKeys"));
            return body;
        });
        // v_1 (the check-in of the type-6 banners) is AccountApi's, with the gold pages that read its rows
    }

    private static JsonArray banners(Store store, Call call, String place) {
        return toArray(matching(store.seed("mallBanners"), "appModule", call.param("appModule"), "appFloor", call.param("appFloor"), "place", place));
    }

    private static JsonObject floor(Store store, Call call, String name) {
        JsonObject data = new JsonObject();
        data.add("dataList", banners(store, call, "cell"));
        JsonObject body = new JsonObject();
        body.add(name, data);
        return body;
    }

    /** An activity's fields as ProductListResultEntity, its products paged (pageSize 0: all), the server time as sysDate. */
    private static JsonObject activity(Store store, Call call, boolean topic) throws ApiException {
        String id = call.required("baseActivityId");
        List<JsonObject> rows = matching(store.seed("mallActivities"), "baseActivityId", id);
        if (rows.isEmpty() || topic && !activityInTopics(store, id)) {
            throw new ApiException("404", "活动不存在");
        }
        JsonObject act = rows.get(0);
        List<JsonObject> goods = new ArrayList<>();
        if (act.has("productBaseIds")) {
            for (JsonElement pid : act.getAsJsonArray("productBaseIds")) {
                for (JsonObject p : matching(store.seed("products"), "productBaseId", pid.getAsString())) {
                    if (act.has("endTime")) {
                        p = p.deepCopy();
                        p.addProperty("expireDate", act.get("endTime").getAsString());
                    }
                    goods.add(p);
                }
            }
        }
        JsonObject body = page(goods, call, "dataList");
        for (String k : new String[]{"title", "baseThemeUrl", "name", "url", "productBaseId"}) {
            if (act.has(k)) {
                body.add(k, act.get(k));
            }
        }
        if (act.has("postId")) {
            body.add("postEntity", find(store, "forumPosts", "postId", act.get("postId").getAsString()));
        }
        if (act.has("sectionId")) {
            body.add("forumSection", find(store, "forumSections", "id", act.get("sectionId").getAsString()));
        }
        body.addProperty("sysDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        return body;
    }

    private static boolean activityInTopics(Store store, String id) {
        for (JsonElement t : store.seed("mallTopics")) {
            if (!matching(t.getAsJsonObject().getAsJsonArray("dataList"), "baseActivityId", id).isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /** A row of a shared table, else of the seed, whose field equals the value; null when none. */
    private static JsonObject find(Store store, String name, String field, String value) {
        List<JsonObject> rows = store.rows(name, field, value);
        rows.addAll(matching(store.seed(name), field, value));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Page curPage (from 0) of pageSize rows (0: all) under the given list name, with hasNext 1 when rows follow. */
    private static JsonObject page(List<JsonObject> rows, Call call, String listName) {
        int size = call.intParam("pageSize", 0);
        int from = size > 0 ? call.intParam("curPage", 0) * size : 0;
        int to = size > 0 ? Math.min(rows.size(), from + size) : rows.size();
        JsonObject body = new JsonObject();
        body.add(listName, toArray(from < to ? rows.subList(from, to) : new ArrayList<>()));
        body.addProperty("hasNext", to < rows.size() ? 1 : 0);
        return body;
    }

    /** The categories whose parent is the given id (null: the top level). */
    private static List<JsonObject> children(Store store, String parent) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : all(store.seed("categories"))) {
            String p = c.has("parentCategoryInfoId") ? c.get("parentCategoryInfoId").getAsString() : null;
            if (parent == null ? p == null : parent.equals(p)) {
                out.add(c);
            }
        }
        return out;
    }

    /** The rows whose fields equal the given values (field, value, field, value...); a null value matches any. */
    private static List<JsonObject> matching(JsonArray rows, String... pairs) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : all(rows)) {
            boolean ok = true;
            for (int i = 0; i < pairs.length; i += 2) {
                ok &= pairs[i + 1] == null || pairs[i + 1].equals(text(r, pairs[i]));
            }
            if (ok) {
                out.add(r);
            }
        }
        return out;
    }

    private static List<JsonObject> all(JsonArray rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : rows) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static JsonArray toArray(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    private static String text(JsonObject o, String field) {
        JsonElement v = o.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }
}
